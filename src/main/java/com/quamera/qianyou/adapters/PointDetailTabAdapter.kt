/*
 * Shows one pull-to-refresh list of PointDetail rows per title, and each tab keeps its own page
 * and maxPage. instantiateItem creates a fresh list and adapter for the tab and hooks refresh and
 * load more to requestPage. requestPage sends the tab's stored page and writes back the page and
 * maxPage from the response. type picks the request source: 1 goes to GameRequest.pointDetails and
 * any other value to UserRequest.pointDetails; it is also handed to the item adapter.
 */
package com.quamera.qianyou.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.gushenge.core.beans.PointDetail
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.GameRequest
import com.gushenge.core.requests.UserRequest
import unnamed.PointDetailAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quamera.qianyou.R

import java.util.ArrayList

class PointDetailTabAdapter(
    val context: Context,
    val titles: ArrayList<String>,
    val type: Int
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, item: Any) = view == item
    override fun getPageTitle(position: Int) = titles[position]
    // Each tab's page and maxPage, by its position: the tabs load at once, and each pages by its
    // own count.
    val page = IntArray(titles.size) { 1 }
    val maxPage = IntArray(titles.size) { 1 }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.recyclerview, null)!!
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val list = ArrayList<PointDetail>()
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        page[position] = 1
        maxPage[position] = 1
        val adapter = PointDetailAdapter(R.layout.point_detail_item, list, type)
        recyclerView.adapter = adapter
        // The first page loads only through the refresh started here, which reaches the listener
        // set just below.
        root.autoRefresh()
        root.setEnableLoadMore(true)
        root.setOnRefreshListener {
            page[position] = 1
            requestPage(root, list, adapter, position)
        }
        root.setOnLoadMoreListener {
            // Example: once a response returns page 4 with maxPage 3, load more shows the toast
            // and sends nothing; a refresh resets page to 1 and reopens paging.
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
        list: ArrayList<PointDetail>,
        adapter: PointDetailAdapter,
        position: Int
    ) {
        // Both branches handle results the same way; only the request call differs.
        if (type == 1) {
            GameRequest.pointDetails(position, page[position], object : ResultListener {
                override fun error() {
                    // On failure the stored page stays as it was, so a retry requests the same
                    // page; both finish calls run because either gesture may be in progress.
                    adapter.setEmptyView(R.layout.empty)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun success(beans: Any, page: Int, maxPage: Int) {
                    beans as ArrayList<PointDetail>
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // The stored page is what the next request sends, so a returned 2 means page 1
                    // arrived: its rows replace the old ones, while any later page appends.
                    if (page == 2)
                        list.clear()
                    list.addAll(beans)
                    adapter.notifyDataSetChanged()
                    this@PointDetailTabAdapter.page[position] = page
                    this@PointDetailTabAdapter.maxPage[position] = maxPage
                }
            })
        } else {
            UserRequest.pointDetails(position, page[position], object : ResultListener {
                override fun error() {
                    adapter.setEmptyView(R.layout.empty)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun success(beans: Any, page: Int, maxPage: Int) {
                    beans as ArrayList<PointDetail>
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // The same rule as the type 1 branch applies: only a returned page of 2 clears
                    // the list.
                    if (page == 2)
                        list.clear()
                    list.addAll(beans)
                    adapter.notifyDataSetChanged()
                    this@PointDetailTabAdapter.page[position] = page
                    this@PointDetailTabAdapter.maxPage[position] = maxPage
                }
            })
        }
    }

}
