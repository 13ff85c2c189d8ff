/*
 * Appends a loaded page to the owner's list, redraws its adapter, stores the new page and maxPage,
 * then ends the load-more animation.
 */
package com.quamera.qianyou.fragments.v3

import com.gushenge.core.listeners.ResultListener

class LoadCallback(private val owner: KfFragment.LoadMoreHandler) : ResultListener {
    override fun success(beans: Any, page: Int, maxPage: Int) {
        owner.apply {
            list.addAll(beans as ArrayList<Nothing>)
            adapter.notifyDataSetChanged()
            this.page.element = page
            this.maxPage.element = maxPage
            refreshLayout.finishLoadMore()
        }
    }
}
