/*
 * Builds a two-tab pager in which each page is a pull-to-refresh list of Collection items, fetched
 * by passing the tab position and its stored page to UserRequest.collections. instantiateItem
 * gives every page its own list and adapter and routes both refresh and load more to requestPage.
 * requestPage writes the page and maxPage from each response back into the tab's slot. A refresh
 * resets the slot to 1, and load more is refused once page exceeds maxPage.
 */
package com.quamera.qianyou.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.gushenge.core.beans.Collection
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.UserRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quamera.qianyou.R

class CollectionTabAdapter(val context: Context) : PagerAdapter() {
    override fun getCount() = 2
    override fun isViewFromObject(view: View, item: Any) = view == item
    // Each tab's page and maxPage, by its position: the tabs load at once, and each pages by its
    // own count.
    val page = IntArray(2) { 1 }
    val maxPage = IntArray(2) { 1 }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.recyclerview, null)!!
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val list = ArrayList<Collection>()
        // Tab 1 lays its items out in two columns; tab 0 uses one.
        val spans = if (position == 1) 2 else 1
        recyclerView.layoutManager =
            object : GridLayoutManager(context, spans) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        // A recreated page starts over, because its list and adapter are new locals.
        page[position] = 1
        maxPage[position] = 1
        val adapter = CollectionAdapter(list)
        recyclerView.adapter = adapter
        // No request is made here directly; the first page loads only through the refresh started
        // here, which reaches the listener set below.
        root.autoRefresh()
        root.setEnableLoadMore(true)
        root.setOnRefreshListener {
            page[position] = 1
            requestPage(root, list, adapter, position)
        }
        root.setOnLoadMoreListener {
            if (page[position] > maxPage[position]) {
                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show()
                root.finishLoadMore()
            } else {
                requestPage(root, list, adapter, position)
            }
        }
        container.addView(view)
        return view
    }

    private fun requestPage(
        refreshLayout: SmartRefreshLayout,
        list: ArrayList<Collection>,
        adapter: CollectionAdapter,
        position: Int
    ) {
        UserRequest.collections(position, page[position], object : ResultListener {
            override fun error() {
                // Failure leaves the stored page unchanged, so the next load more asks for the
                // same page again; both finish calls run because either gesture may be pending.
                adapter.setEmptyView(R.layout.empty)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            override fun success(beans: Any, page: Int, maxPage: Int) {
                beans as ArrayList<Collection>
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // The stored page is what the next request sends, so a returned 2 means page 1
                // just arrived and its rows replace the old ones. Example: a refresh sends 1 and
                // gets page 2, clearing the list; a later load more sends 2 and its rows are
                // appended.
                if (page == 2)
                    list.clear()
                list.addAll(beans)
                adapter.notifyDataSetChanged()
                this@CollectionTabAdapter.page[position] = page
                this@CollectionTabAdapter.maxPage[position] = maxPage
            }
        })
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
