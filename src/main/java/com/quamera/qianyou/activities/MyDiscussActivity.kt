/*
 * Lists the user's comments on games, a page at a time. Refresh loads page 1. Load-more requests
 * the stored next page while it does not pass the last page. Each answer updates the shared
 * comments list and both page markers.
 */
package com.quamera.qianyou.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Discuss
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.AppApi
import unnamed.BaseQuickAdapter

/** 我的评论: the user's comments on games (AppApi.loadDiscuss), a page at a time. */
class MyDiscussActivity : BaseActivity() {
    /**
     * The adapter shows this list directly. load edits it, then notifies.
     */
    private val comments = ArrayList<Discuss>()
    /**
     * Set from each answer's next page, starting from page 1.
     */
    private var page = 1
    private var maxPage = 1
    private lateinit var root: SmartRefreshLayout
    private val adapter = object : BaseQuickAdapter<Discuss, BaseViewHolder>(R.layout.item_mydiscuss, comments) {
        override fun convert(holder: BaseViewHolder, item: Discuss) {
            holder.setText(R.id.tvName, item.name).setText(R.id.tvContent, item.content).setText(R.id.tvTime, item.time)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的评论"
        setContentView(R.layout.fragment_kf)
        root = findViewById(R.id.root)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyDiscussActivity.adapter
        }
        root.setOnRefreshListener { load(1) }
        // For example, if the last answer had next 2 and max 2, page 2 loads. If it had next 3 and
        // max 2, only 没有更多了 shows.
        root.setOnLoadMoreListener {
            if (page <= maxPage) load(page) else AppUtils.showToast("没有更多了")
            it.finishLoadMore()
        }
        load(1)
    }

    private fun load(p: Int) {
        AppApi.loadDiscuss(p) { next, max, list ->
            if (p == 1) comments.clear()
            // A null list adds nothing but still updates the page markers.
            comments.addAll(list.orEmpty())
            page = next
            maxPage = max
            adapter.notifyDataSetChanged()
        }
        // This runs as soon as the request is sent, before the answer arrives.
        root.finishRefresh()
    }
}
