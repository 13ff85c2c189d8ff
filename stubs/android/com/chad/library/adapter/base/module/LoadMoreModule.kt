// Stand-in for BaseRecyclerViewAdapterHelper 3: an adapter that implements LoadMoreModule, once
// given a listener, ends its list with a footer row and asks the listener for the next page when
// that row shows (auto load-more; with isEnableLoadMoreIfNotFullPage off, only once the list is
// longer than its view) or is tapped, until loadMoreEnd or until the list is replaced.
package com.chad.library.adapter.base.module

import android.view.View
import android.widget.TextView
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

    /** Whether the list ends with the footer row: load-more is on and there is a list to follow. */
    internal val hasFooter get() = listener != null && isEnableLoadMore && adapter.data.isNotEmpty()

    private var footer: TextView? = null

    /** The footer row shows: it says the state, a tap loads, and with auto load-more it loads itself. */
    internal fun bindFooter(view: TextView) {
        footer = view
        showState()
        view.setOnClickListener { load() }
        if (isAutoLoadMore && isEnableLoadMoreIfNotFullPage) load()
        else if (isAutoLoadMore) view.post { if ((view.parent as? View)?.canScrollVertically(-1) == true) load() }
    }

    /** A new list (setList, setNewData) may be paged again from its start. */
    internal fun reset() {
        loading = false
        ended = false
    }

    private fun showState() {
        footer?.text = when {
            ended -> "没有更多了"
            loading -> "正在加载…"
            else -> "点击加载更多"
        }
    }

    private fun load() {
        if (loading || ended) return
        val callback = listener ?: return
        loading = true
        showState()
        adapter.recyclerViewPost { callback.onLoadMore() }
    }

    fun loadMoreComplete() {
        loading = false
        ended = false
        showState()
    }

    fun loadMoreEnd(gone: Boolean = false) {
        loading = false
        ended = true
        showState()
    }
}

private fun BaseQuickAdapter<*, *>.recyclerViewPost(action: () -> Unit) {
    android.os.Handler(android.os.Looper.getMainLooper()).post(action)
}
