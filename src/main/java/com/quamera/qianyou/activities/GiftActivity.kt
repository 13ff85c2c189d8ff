/*
 * Shows the gift list, a page at a time, with pull-to-refresh and load-more. load fills the shared
 * gifts list and records the next and last page. A row's button either takes the gift's code or
 * redeems it, then reloads from page 1.
 */
package com.quamera.qianyou.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Gift
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.AppApi
import unnamed.BaseQuickAdapter

/** 礼包: the gifts (AppApi.loadGifts), a page at a time; a row's button takes its code (applyById), then redeems it (redeemById). */
class GiftActivity : BaseActivity() {
    /**
     * The adapter shows this list directly. load changes it and then notifies the adapter.
     */
    private val gifts = ArrayList<Gift>()
    /**
     * The next page the server says to ask for, not the page last shown.
     */
    private var page = 1
    private var maxPage = 1
    private lateinit var root: SmartRefreshLayout
    private val adapter = object : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_gift, gifts) {
        override fun convert(holder: BaseViewHolder, item: Gift) {
            holder.setText(R.id.tvName, item.cardname).setText(R.id.tvContent, item.content)
                .setText(R.id.tvTime, "有效期：${item.end_time}").setText(R.id.tvCode, item.code)
                .setText(R.id.btn, if (item.code.isEmpty()) "领取" else if (item.redeemed == 1) "已兑换" else "兑换")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "礼包"
        setContentView(R.layout.fragment_kf)
        root = findViewById(R.id.root)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GiftActivity.adapter
        }
        adapter.addChildClickViewIds(R.id.btn)
        adapter.setOnItemChildClickListener { _, _, position ->
            val gift = gifts[position]
            // Both actions reload page 1, which clears the list, so the row picks up its new code
            // or state.
            if (gift.code.isEmpty()) AppApi.applyById(gift.id) { load(1) } else AppApi.redeemById(gift.id) { load(1) }
        }
        root.setOnRefreshListener { load(1) }
        root.setOnLoadMoreListener {
            // For example, if the answer gave next 3 and max 3, one more page loads. If it gave
            // next 3 and max 2, only the toast shows. The spinner stops right away either way.
            if (page <= maxPage) load(page) else AppUtils.showToast("没有更多了")
            it.finishLoadMore()
        }
        load(1)
    }

    private fun load(p: Int) {
        AppApi.loadGifts(0, p) { next, max, list ->
            if (p == 1) gifts.clear()
            gifts.addAll(list.orEmpty())
            page = next
            maxPage = max
            adapter.notifyDataSetChanged()
        }
        // This runs as soon as the request starts, so the refresh spinner stops before the answer
        // arrives.
        root.finishRefresh()
    }
}
