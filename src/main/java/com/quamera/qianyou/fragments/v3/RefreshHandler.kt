/*
 * Reloads a server list from page 1 when a SmartRefreshLayout is pulled. The list is cleared and
 * redrawn first. The result then fills it, and page and maxPage are stored in the shared IntRef
 * holders. Both success and error end the refresh.
 */
package com.quamera.qianyou.fragments.v3

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.GameRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quamera.qianyou.R
import com.quamera.qianyou.adapters.ServerAdapter
import kotlin.jvm.internal.Ref

/**
 * page and maxPage are IntRefs, so values written here can be read by any other code that holds
 * the same refs.
 */
private class RefreshHandler(
    private val items: MutableList<Any>,
    private val holder: BaseViewHolder,
    private val adapter: ServerAdapter,
    private val page: Ref.IntRef,
    private val maxPage: Ref.IntRef,
    private val refreshLayout: SmartRefreshLayout
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The old rows are removed before the request, so the list stays empty until the response
        // arrives.
        items.clear()
        adapter.notifyDataSetChanged()
        // Always asks for page 1, passing the holder's current adapter position as the first
        // argument.
        GameRequest.servers(holder.adapterPosition, 1, object : ResultListener {
            override fun success(beans: Any, page: Int, maxPage: Int) {

                    items.addAll(beans as MutableList<Any>)
                    adapter.notifyDataSetChanged()
                    // The empty view is set after the new items are added, so it only shows if the
                    // returned page has no items.
                    adapter.setEmptyView(R.layout.empty)
                    this@RefreshHandler.page.element = page
                    this@RefreshHandler.maxPage.element = maxPage
                    this@RefreshHandler.refreshLayout.finishRefresh()

            }

            // A failed request ends the refresh on the emptied list's empty view.
            override fun error() {
                adapter.setEmptyView(R.layout.empty)
                this@RefreshHandler.refreshLayout.finishRefresh()
            }
        })
    }
}
