/*
 * Empties the server list, then refills it from page 1 of GameRequest.servers for the given
 * position. The response's page and maxPage go into IntRef holders shared with the caller, so
 * later paging continues from them.
 */
package com.quamera.qianyou.adapters

import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.GameRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quamera.qianyou.R

import kotlin.jvm.internal.Ref

/**
 * Reloads the first page of servers when the list is pulled to refresh.
 */
class ServerTabRefreshListener(
    private val list: MutableList<Any?>,
    private val position: Int,
    private val adapter: ServerAdapter,
    private val page: Ref.IntRef,
    private val maxPage: Ref.IntRef,
    private val refreshLayout: SmartRefreshLayout
) : OnRefreshListener {

    override fun onRefresh(layout: RefreshLayout) {
        // Clearing and notifying before the request removes the stale rows from the screen before
        // page 1 is added.
        list.clear()
        adapter.notifyDataSetChanged()
        GameRequest.servers(position, 1, object : ResultListener {
            override fun success(beans: Any, page: Int, maxPage: Int) {
                list.addAll(beans as MutableCollection<Any?>)
                adapter.notifyDataSetChanged()
                // The empty view is set after filling, so it appears only when page 1 came back
                // with no rows.
                adapter.setEmptyView(R.layout.empty)
                this@ServerTabRefreshListener.page.element = page
                this@ServerTabRefreshListener.maxPage.element = maxPage
                refreshLayout.finishRefresh()
            }

            // A failed request ends the refresh on the emptied list's empty view.
            override fun error() {
                adapter.setEmptyView(R.layout.empty)
                refreshLayout.finishRefresh()
            }
        })
    }
}
