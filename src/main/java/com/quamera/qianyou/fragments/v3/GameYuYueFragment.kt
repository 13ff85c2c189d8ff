/*
 * Shows a vertical list of games open for reservation, each row with a horizontal strip of tags
 * and a button that reserves the game. YuYueApi.getYuYueList fills the list when the view is
 * created and again on every swipe refresh, replacing the contents of yuyueList in place. The
 * inner adapter draws from that same list, and after a successful reserve call it flags the
 * matching row and redraws.
 */
package com.quamera.qianyou.fragments.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.api.YuYueApi
import com.gushenge.core.beans.YuYue
import com.quamera.qianyou.R
import unnamed.TagAdapter as BorderTagAdapter
import com.quamera.qianyou.databinding.ItemGameYuyueBinding
import kotlinx.android.synthetic.main.fragment_gameyuyue.*

class GameYuYueFragment : Fragment() {

    private val yuyueList = ArrayList<YuYue>()
    // The adapter is given yuyueList itself, so initData can clear and refill that list and then
    // just notify the adapter.
    private val adapter = BookingAdapter(R.layout.item_game_yuyue, yuyueList)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gameyuyue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The outer list only scrolls vertically; sideways scrolling is turned off here.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean = false
        }
        recyclerView.adapter = adapter
        // The first load runs as soon as the view exists; the swipe listener below repeats it on
        // each refresh.
        initData()
        root.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                initData()
            }
        })
    }

    private fun initData() {
        // The callback swaps out the whole list, so a refresh replaces every row and never appends
        // to the old ones.
        YuYueApi.getYuYueList { beans: ArrayList<YuYue> ->
            yuyueList.clear()
            yuyueList.addAll(beans)
            adapter.notifyDataSetChanged()
        }
        root.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // An inner class, so click handlers can reach the fragment's yuyueList and re-find rows in it
    // after a refresh.
    private inner class BookingAdapter(layoutId: Int, beans: ArrayList<YuYue>) :
        BaseQuickAdapter<YuYue, BaseViewHolder>(layoutId, beans) {

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            // Attaching the binding when the holder is created is what lets holder.getBinding() in
            // convert find it later; if it is null, convert skips setItem and setPosition.
            DataBindingUtil.bind<ItemGameYuyueBinding>(viewHolder.itemView)
        }

        override fun convert(holder: BaseViewHolder, item: YuYue) {
            val binding: ItemGameYuyueBinding? = holder.getBinding()
            binding?.let {
                it.setItem(item)
                it.setPosition(holder.adapterPosition)
            }

            val bq: RecyclerView = holder.getView(R.id.bq)
            val tvDetail: TextView = holder.getView(R.id.tvDetail)

            // Recycled rows get a new layout manager and tag adapter on every bind, so each row
            // shows only its own item's biaoqian tags.
            bq.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            bq.adapter = BorderTagAdapter(R.layout.bq_item, item.biaoqian)

            tvDetail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Only games not yet reserved send a request; clicking an already reserved row
                    // does nothing.
                    if (!item.is_yuyue) {
                        YuYueApi.reserve(item.id) {
                            // On success, the reserved game's row is looked up by its id when the
                            // callback runs (a refresh may have replaced the rows), then marked.
                            yuyueList.find { it.id == item.id }?.is_yuyue = true
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }
    }

}
