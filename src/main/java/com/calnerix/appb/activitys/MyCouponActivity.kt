/*
 * Shows the user's coupons as a paged list with pull-to-refresh and tap-to-load-more, in one of
 * two modes chosen by an intent extra. Mode 0 lists vouchers and shows a link that reopens this
 * activity in mode 1, the usage history, where the link is hidden. refresh and loadMore both call
 * ShopApi.loadMyCoupons and store the returned page and total, which the load-more listener
 * compares to detect the end. The adapter shares the coupons list, so each response is written
 * there and then announced with notifyDataSetChanged.
 */
package com.calnerix.appb.activitys

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gushenge.atools.ui.ArcButton
import com.gushenge.core.beans.MyCoupon
import com.tellerel.core.activities.BaseActivity
import com.calnerix.appb.R
import unnamed.ActivityMycouponBinding
import unnamed.BaseQuickAdapter
import unnamed.Constants
import unnamed.ItemMycouponBinding
import unnamed.LoadMoreModule
import unnamed.OnLoadMoreListener
import unnamed.ShopApi
import unnamed.startActivityWithExtras

/**
 * 我的优惠券
 */
class MyCouponActivity : BaseActivity() {


    private lateinit var binding: ActivityMycouponBinding

    /**
     * 0 selects the voucher list and any other value the history view. onCreate sets it from the
     * intent before setupViews reads it.
     */
    private var couponType = 0
    private val coupons = java.util.ArrayList<MyCoupon>()
    /**
     * The adapter is built on this same list object, so clearing or appending coupons changes what
     * it shows without passing it new data.
     */
    private val adapter = CouponAdapter(R.layout.item_mycoupon, coupons)

    private var page = 1
    /**
     * Starts above page so the first load-more tap is allowed before any response arrives; each
     * server reply then overwrites both values.
     */
    private var totalPages = 2

    private fun setupViews() {
        if (couponType == 0) {
            binding.tvTitle.text = "代金券"
            binding.tvHistory.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = "使用记录"
            binding.tvHistory.visibility = View.GONE
        }

        binding.tvHistory.setOnClickListener {
            startActivityWithExtras(
                this,
                MyCouponActivity::class.java,
                Constants.key() to 1
            )
        }

        binding.rvList.adapter = adapter

        refresh()


        adapter.loadMoreModule.setEnableLoadMore(true) // 显示加载更多
        adapter.loadMoreModule.setAutoLoadMore(false)
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The list ends only once the stored page is past the stored total, e.g. page 3
                // with total 2; page 2 of 2 still loads. loadMoreComplete runs right after
                // loadMore returns, not from its callback.
                if (totalPages < page) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    loadMore()
                    adapter.loadMoreModule.loadMoreComplete() // 结束加载更多
                }
            }
        })
        binding.roots.setOnRefreshListener {
            refresh()
            // The spinner is cleared as soon as the request is issued, not when the response
            // arrives.
            binding.roots.isRefreshing = false
        }
    }

    fun loadMore() {
        // Requests the page last stored from a response rather than a computed next page, then
        // appends the results.
        ShopApi.loadMyCoupons(couponType, page) { page, totalPages, list ->
            this.page = page
            this.totalPages = totalPages
            coupons.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    fun refresh() {
        ShopApi.loadMyCoupons(couponType, 1) { page, totalPages, list ->
            this.page = page
            this.totalPages = totalPages
            // Clearing inside the callback keeps the old items visible until the first page
            // arrives.
            coupons.clear()
            coupons.addAll(list)
            adapter.notifyDataSetChanged()
            // The list starts again at page 1, so it may page to its end again.
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMycouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        couponType = intent.getIntExtra(Constants.key(), 0)
        setupViews()
    }

    inner class CouponAdapter(layoutResId: Int, data: java.util.ArrayList<MyCoupon>) :
        BaseQuickAdapter<MyCoupon, BaseDataBindingHolder<ItemMycouponBinding>>(layoutResId, data),
        LoadMoreModule {

        /**
         * Binds the item, then tints the strip v1 and the status button from the status text.
         * "已使用" keeps the primary strip with a grey button, and "已过期" uses a light grey strip with
         * a grey button. "未使用" or any other status uses the primary colour for both.
         */
        override fun convert(helper: BaseDataBindingHolder<ItemMycouponBinding>, item: MyCoupon) {
            helper.dataBinding?.setItem(item)
            val statusButton = helper.getView<ArcButton>(R.id.tvStatus)
            val v1 = helper.getView<View>(R.id.v1)
            when (item.status) {
                "已使用" ->{
                    v1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    statusButton.setBackgroundColor(Color.parseColor("#CCCCCC"))
                } "已过期" ->{
                    v1.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor("#E5E5E5")
                    )
                    statusButton.setBackgroundColor(Color.parseColor("#CCCCCC"))
                } "未使用" ->{
                    v1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    statusButton.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                } else ->{
                    v1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    statusButton.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                }
            }
        }
    }
}
