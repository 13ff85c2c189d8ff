/*
 * Shows the game ranking in a list that a pull refreshes. onCreate puts one RankAdapter over the
 * shared games list and then loads. Each load passes the repository's answer to a
 * RankBottomRefreshCallback. That callback shares the list, the adapter, the page counters and the
 * refresh layout. A pull-up makes a RankGameCallback and calls its error path with an empty
 * message, and it sends no request.
 */
package com.quamera.qianyou.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamera.qianyou.R
import com.quamera.qianyou.adapters.RankBottomAdapter
import com.quamera.qianyou.adapters.RankBottomRefreshCallback
import com.quamera.qianyou.adapters.RankGameCallback
import com.quamera.qianyou.utils.ImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.http.bean.LKKBRankBean
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.GameRepository
import kotlin.jvm.internal.Ref

/**
 * The game ranking (GameRepository.getLkkbRank): the ranked games in their order, refreshed by a
 * pull. The ranking comes whole, in one page, so a pull past its end says there are no more games.
 */
class RankActivity : BaseActivity() {
    /**
     * The one list behind the adapter; both callbacks fill it in place, so the adapter always
     * shows it.
     */
    private val games = ArrayList<Any?>()
    /**
     * The counters are IntRefs so the callbacks, which hold the same objects, read and change the
     * same values.
     */
    private val page = Ref.IntRef().apply { element = 1 }
    private val maxPage = Ref.IntRef().apply { element = 1 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank)
        val root = findViewById<SmartRefreshLayout>(R.id.root)
        val adapter = RankAdapter(games)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = XLinearLayoutManager(context)
            this.adapter = adapter
        }
        val refresh = RankBottomRefreshCallback(games, adapter, page, maxPage, root)
        root.setOnRefreshListener { load(refresh) }
        root.setOnLoadMoreListener { RankGameCallback(RankBottomAdapter(this), root, games, adapter, page, maxPage).error("") }
        load(refresh)
    }

    /**
     * Each load reports page 1 of 1, and a null answer becomes an empty list.
     */
    private fun load(refresh: RankBottomRefreshCallback) =
        GameRepository.getLkkbRank { refresh.success(ArrayList(data.orEmpty()), 1, 1) }

    /** A ranked game: its place and name, its kind and score. */
    class RankAdapter(games: MutableList<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.frag_sort_right_item_kaifu, games) {
        override fun convert(holder: BaseViewHolder, item: Any?) {
            // A row of any other type would throw ClassCastException here.
            item as LKKBRankBean.DataBean
            // Sort 1 and name X give "1  X"; type RPG and point 9 give "RPG  9分".
            holder.setText(R.id.name, "${item.sort}  ${item.name}").setText(R.id.type, "${item.type}  ${item.point}分")
            ImageLoader.load(holder.getView<ImageView>(R.id.icon), item.icon)
        }
    }
}
