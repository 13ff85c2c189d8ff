/*
 * Appends the next page of rank games to the shared list on a load-more response. It records the
 * returned page and maxPage in IntRef holders shared with the caller.
 */
package com.quamera.qianyou.adapters

import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.gushenge.core.listeners.ResultListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class RankGameCallback(
    private val owner: RankBottomAdapter,
    private val refreshLayout: SmartRefreshLayout,
    private val list: MutableList<Any?>,
    private val adapter: RecyclerView.Adapter<*>,
    private val page: Ref.IntRef,
    private val maxPage: Ref.IntRef
) : ResultListener {
    /**
     * Any failure counts as the end of the list: it shows a toast on the owner's context and ends
     * the load more, leaving page as it was.
     */
    override fun error(error: String) {
        Toast.makeText(owner.context, "没有更多游戏了", Toast.LENGTH_SHORT).show()
        refreshLayout.finishLoadMore()
    }

    override fun success(beans: Any, page: Int, maxPage: Int) {
        beans as ArrayList<*>
        list.addAll(beans)
        adapter.notifyDataSetChanged()
        this.page.element = page
        this.maxPage.element = maxPage
        refreshLayout.finishLoadMore()
    }
}
