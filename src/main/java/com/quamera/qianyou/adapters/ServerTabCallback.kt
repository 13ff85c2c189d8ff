/*
 * Appends a load-more page of servers to the shared list and redraws the adapter. It then copies
 * the returned page and maxPage into the IntRef holders shared with the caller and ends the
 * load-more spinner.
 */
package com.quamera.qianyou.adapters

import androidx.recyclerview.widget.RecyclerView

import com.gushenge.core.listeners.ResultListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ServerTabCallback(
    private val list: MutableList<Any?>,
    private val adapter: RecyclerView.Adapter<*>,
    private val page: Ref.IntRef,
    private val maxPage: Ref.IntRef,
    private val refreshLayout: SmartRefreshLayout
) : ResultListener {
    override fun success(beans: Any, page: Int, maxPage: Int) {
        beans as ArrayList<*>
        list.addAll(beans)
        adapter.notifyDataSetChanged()
        this.page.element = page
        this.maxPage.element = maxPage
        refreshLayout.finishLoadMore()
    }
}
