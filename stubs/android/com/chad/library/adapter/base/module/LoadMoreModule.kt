// Stand-in for BaseRecyclerViewAdapterHelper 3: an adapter that implements LoadMoreModule asks
// its listener for the next page when its last item is bound, until loadMoreEnd.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener

interface LoadMoreModule

class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {
    private var listener: OnLoadMoreListener? = null
    private var loading = false
    private var ended = false

    var isEnableLoadMore = true
    var isAutoLoadMore = true
    var isEnableLoadMoreIfNotFullPage = true

    @JvmName("enableLoadMore")
    fun setEnableLoadMore(enable: Boolean) {
        isEnableLoadMore = enable
    }

    @JvmName("autoLoadMore")
    fun setAutoLoadMore(auto: Boolean) {
        isAutoLoadMore = auto
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    internal fun onBound(position: Int) {
        if (position != adapter.data.size - 1 || !isEnableLoadMore || !isAutoLoadMore || loading || ended) return
        val callback = listener ?: return
        loading = true
        adapter.recyclerViewPost { callback.onLoadMore() }
    }

    fun loadMoreComplete() {
        loading = false
        ended = false
    }

    fun loadMoreEnd(gone: Boolean = false) {
        loading = false
        ended = true
    }
}

private fun BaseQuickAdapter<*, *>.recyclerViewPost(action: () -> Unit) {
    android.os.Handler(android.os.Looper.getMainLooper()).post(action)
}
