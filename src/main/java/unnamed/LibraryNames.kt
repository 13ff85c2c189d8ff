package unnamed

// The names under which this package's files use library types without importing them.

typealias BaseQuickAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>

typealias BaseNode = com.chad.library.adapter.base.entity.node.BaseNode

typealias LoadMoreModule = com.chad.library.adapter.base.module.LoadMoreModule

typealias BaseBannerAdapter<T, VH> = com.zhpan.bannerview.BaseBannerAdapter<T, VH>

typealias OnLoadMoreListener = com.chad.library.adapter.base.listener.OnLoadMoreListener

typealias OnItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
