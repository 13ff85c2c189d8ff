/*
 * Handles a response that replaces a rank list. On success it clears and refills the shared list,
 * redraws the adapter, and writes page and maxPage into IntRef holders shared with its creator.
 * The refresh spinner stops either way.
 */
package com.quamera.qianyou.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gushenge.core.listeners.ResultListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quamera.qianyou.R

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class RankBottomRefreshCallback(
    private val list: MutableList<Any?>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val page: Ref.IntRef,
    private val maxPage: Ref.IntRef,
    private val refreshLayout: SmartRefreshLayout
) : ResultListener {

    /**
     * Failure keeps the old rows and page values.
     */
    override fun error(error: String) {
        adapter.setEmptyView(R.layout.empty)
        refreshLayout.finishRefresh()
    }

    override fun success(beans: Any, page: Int, maxPage: Int) {
        list.clear()
        list.addAll(beans as ArrayList<Any?>)
        adapter.notifyDataSetChanged()
        this.page.element = page
        this.maxPage.element = maxPage
        refreshLayout.finishRefresh()
    }
}
