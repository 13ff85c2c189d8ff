/*
 * Shows the signed-in user's shop orders as a list with pull-to-refresh and load-more paging.
 * refresh asks ShopApi for page 1 and replaces the contents of orders. loadMore asks for the
 * stored page and appends the results. Both callbacks save the page and pageCount the server
 * returns. The load-more listener then compares those two fields to decide whether to fetch again
 * or end paging. Every change to orders is followed by notifyDataSetChanged so the list redraws.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gushenge.core.beans.MyOrder
import com.calnerix.appb.R
import com.tellerel.core.activities.BaseActivity
import unnamed.ActivityMyOrderBinding
import unnamed.BaseQuickAdapter
import unnamed.ItemMyorderBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.OnLoadMoreListener
import unnamed.ShopApi
import unnamed.showToast

class MyOrderActivity : BaseActivity() {

    class MyOrderAdapter(layoutResId: Int, beans: ArrayList<MyOrder>) : BaseQuickAdapter<MyOrder, BaseDataBindingHolder<ItemMyorderBinding>>(layoutResId,beans),
            LoadMoreModule {
        override fun convert(holder: BaseDataBindingHolder<ItemMyorderBinding>, item: MyOrder) {
            holder.dataBinding?.item = item
            holder.itemView.setOnClickListener {
                // Tapping an order only shows the no-logistics toast when log_sn is empty;
                // otherwise the tap does nothing.
                if (item.log_sn.isEmpty())
                    showToast("暂无物流信息")
            }
        }

    }

    private lateinit var binding: ActivityMyOrderBinding
    private val orders = ArrayList<MyOrder>()
    private val adapter = MyOrderAdapter(R.layout.item_myorder, orders)

    private var page = 1
    /**
     * Starting above page lets the first load-more check pass before any response has set real
     * values.
     */
    private var pageCount = 2

    private fun setupViews() {
        binding.rvList.adapter = adapter
        refresh()

        adapter.loadMoreModule.isEnableLoadMore = true
        // A first page too short to fill the screen does not trigger load-more on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Past the last page: stop offering more items
                if(pageCount < page)
                    adapter.loadMoreModule.loadMoreEnd()
                else {
                    loadMore()
                    // This runs right after the request starts, not when its callback arrives.
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })

        binding.roots.setOnRefreshListener {
            refresh()

            // The spinner is cleared as soon as the request is sent, before the new data arrives.
            binding.roots.isRefreshing = false
        }
    }

    fun loadMore() {
        ShopApi.instance.loadMyOrders(page) { page, pageCount, items ->
            this.page = page
            this.pageCount = pageCount

            orders.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    fun refresh() {
        ShopApi.instance.loadMyOrders(1) { page, pageCount, items ->
            this.page = page
            this.pageCount = pageCount

            orders.clear()
            orders.addAll(items)
            adapter.notifyDataSetChanged()
            // The list starts again at page 1, so it may page to its end again.
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }
}
