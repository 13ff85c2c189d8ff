/*
 * Shows one pager tab per title, each holding a refreshable list of PointDetail rows that pages
 * through a remote source. Creating a tab resets its paging and wires pull-to-refresh and
 * load-more to requestPage, and type picks which of two sources requestPage calls. Replies append
 * rows to the tab's list and store the next page and the page limit in the shared arrays, which
 * the load-more listener checks before asking again.
 */
package com.calnerix.appb.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.gushenge.core.beans.PointDetail
import com.calnerix.appb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ApiListener
import unnamed.PointDetailAdapter
import unnamed.TradeApiImpl
import unnamed.UserRepositoryImpl

class PointDetailTabAdapter(
    val context: Context,
    val titles: List<String>,
    val type: Int
) : PagerAdapter() {
    /**
     * Each tab's page and totalPage, by its position: the tabs load at once, and each pages by its
     * own count. Each request reads its tab's page, and each successful reply overwrites both.
     */
    val page = IntArray(titles.size) { 1 }
    val totalPage = IntArray(titles.size) { 1 }
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * The key for each page is the inflated view that instantiateItem returns, so the two match
     * only when they are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.recyclerview, null)
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // Each tab owns its own list, which the adapter and the reply callbacks of requestPage
        // share and mutate in place.
        val list = ArrayList<PointDetail>()
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally() = false
        }
        val listAdapter = PointDetailAdapter(R.layout.point_detail_item, list, type)
        recyclerView.adapter = listAdapter
        // Recreating a tab starts its paging over, so the first load asks for page 1.
        page[position] = 1
        totalPage[position] = 1
        root.autoRefresh()
        root.setEnableLoadMore(true)
        // A refresh goes back to page 1. The reply then clears the list through the p == 2 check.
        root.setOnRefreshListener {
            page[position] = 1
            requestPage(root, list, listAdapter, position)
        }
        root.setOnLoadMoreListener {
            // Example: a reply with p = 3 and maxP = 2 stores page 3, and 3 > 2 stops further
            // requests. The indicator still has to be finished by hand, because no reply will
            // come.
            if (page[position] > totalPage[position]) {
                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show()
                root.finishLoadMore()
            } else {
                requestPage(root, list, listAdapter, position)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view from instantiateItem, so the cast holds.
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Both branches handle replies the same way. Only the call differs: type 1 loads from
     * TradeApiImpl, and any other type loads from UserRepositoryImpl.
     */
    private fun requestPage(root: SmartRefreshLayout, list: ArrayList<PointDetail>, listAdapter: PointDetailAdapter, position: Int) {
        if (type == 1) {
            TradeApiImpl.instance.loadList(position, page[position], object :
                ApiListener {
                // Both indicators are finished because a failure can come from either a refresh or
                // a load-more. page is left as it was, so the next attempt asks for the same page
                // again.
                override fun onFail() {
                    listAdapter.setEmptyView(R.layout.empty)
                    root.finishRefresh()
                    root.finishLoadMore()
                }

                override fun onPageLoaded(data: Any?, p: Int, maxP: Int) {
                    val result = data as ArrayList<PointDetail>
                    root.finishRefresh()
                    root.finishLoadMore()
                    // A reply with p of 2 replaces the rows, while any other p appends to them.
                    if (p == 2) {
                        list.clear()
                    }
                    list.addAll(result)
                    listAdapter.notifyDataSetChanged()
                    // The stored p becomes the page sent by the next request, and maxP is the bound
                    // checked by the load-more listener.
                    page[position] = p
                    totalPage[position] = maxP
                }

            })
        } else {
            UserRepositoryImpl.instance.loadOrders(position, page[position], object :
                ApiListener {
                override fun onFail() {
                    listAdapter.setEmptyView(R.layout.empty)
                    root.finishRefresh()
                    root.finishLoadMore()
                }

                override fun onPageLoaded(data: Any?, p: Int, maxP: Int) {
                    val result = data as ArrayList<PointDetail>
                    root.finishRefresh()
                    root.finishLoadMore()
                    if (p == 2) {
                        list.clear()
                    }
                    list.addAll(result)
                    listAdapter.notifyDataSetChanged()
                    page[position] = p
                    totalPage[position] = maxP
                }

            })
        }
    }
}
