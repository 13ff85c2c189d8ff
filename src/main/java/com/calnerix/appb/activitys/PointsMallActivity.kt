/*
 * Shows a two-column grid of points-mall products with the user's point balance, and pages through
 * them by load-more. loadFirstPage fills the list and the balance on start. Each load-more then
 * calls loadNextPage, which appends items. Both callbacks store the reply's next page and last
 * page in page and lastPage, and onLoadMore compares the two to decide whether to stop. Tapping a
 * product opens its detail with the goods id.
 */
package com.calnerix.appb.activitys

import unnamed.onLoginClick
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.PointSmallProduct
import com.tellerel.core.activities.BaseActivity
import com.calnerix.appb.R
import unnamed.ActivityPointsMallBinding
import unnamed.BaseQuickAdapter
import unnamed.Constants
import unnamed.ItemPointsmallBinding
import unnamed.LoadMoreModule
import unnamed.OnItemClickListener
import unnamed.OnLoadMoreListener
import unnamed.ShopApi
import unnamed.StatusBarUtils
import unnamed.dip
import unnamed.setMargins
import unnamed.startActivityWithExtras

class PointsMallActivity : BaseActivity() {
    private lateinit var binding: ActivityPointsMallBinding
    private val self = this
    /**
     * Backing list for the grid. Item clicks index it by adapter position, so it must keep the
     * order the adapter shows.
     */
    private val products = arrayListOf<PointSmallProduct>()
    private val adapter = PointsMallAdapter(R.layout.item_pointsmall, products)
    /**
     * The page to request next. Each response overwrites it with nextPage; it is never incremented
     * here.
     */
    private var page = 1
    /**
     * Starting with lastPage above page lets the first load-more request go through before any
     * response arrives: 2 < 1 is false, so the next page is loaded.
     */
    private var lastPage = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsMallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarDarkText(self, false)
        initViews()
    }

    private fun initViews() {
        // A top margin of the status bar height keeps both header buttons out from under the
        // status bar.
        binding.ivClose.setMargins(dip(4), StatusBarUtils.getStatusBarHeight(self), 0, 0)
        binding.mingxi.setMargins(dip(4), StatusBarUtils.getStatusBarHeight(self), 0, 0)

        binding.ivClose.setOnClickListener { finish() }

        binding.tvMyProduct.onLoginClick(self) {
            startActivityWithExtras<MyOrderActivity>(self)
        }
        binding.mingxi.setOnClickListener {
            startActivityWithExtras<PointDetailActivity>(self)
        }
        binding.rvPointSmall.layoutManager = GridLayoutManager(this, 2)
        binding.rvPointSmall.adapter = adapter
        bindListeners()
    }

    private fun bindListeners() {
        loadFirstPage()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // No more pages once the current page has passed the last one
                if (lastPage < page) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    loadNextPage()
                    // This runs as soon as the request is sent, so the footer resets before the
                    // new items arrive.
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                startActivityWithExtras<ProductDetailActivity>(self, Constants.dataKey to products[position].goods_id)
            }
        })
    }

    fun loadNextPage() {
        // The callback's products parameter shadows the field, which is why the field is named in
        // full when appending.
        ShopApi.instance.loadPointProducts(page) { point, nextPage, maxPage, products ->
            page = nextPage
            lastPage = maxPage
            this@PointsMallActivity.products.addAll(products)
            adapter.notifyDataSetChanged()
        }
    }

    fun loadFirstPage() {
        // Always requests page 1 and resets page and lastPage from the reply. The list is cleared
        // inside the callback, so old items stay visible until the response lands. Only this path
        // updates the point balance.
        ShopApi.instance.loadPointProducts(1) { point, nextPage, maxPage, products ->
            page = nextPage
            lastPage = maxPage
            this@PointsMallActivity.products.clear()
            binding.tvPoint.text = point
            this@PointsMallActivity.products.addAll(products)
            adapter.notifyDataSetChanged()
        }
    }

    inner class PointsMallAdapter(layoutResId: Int, datas: ArrayList<PointSmallProduct>) :
            BaseQuickAdapter<PointSmallProduct, BaseViewHolder>(layoutResId, datas), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: PointSmallProduct) {
            holder.getBinding<ItemPointsmallBinding>()?.item = item
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            // Attaches a data binding to each new item view; convert later fetches it through
            // getBinding and sets the item on it.
            DataBindingUtil.bind<ItemPointsmallBinding>(viewHolder.itemView)
        }
    }
}
