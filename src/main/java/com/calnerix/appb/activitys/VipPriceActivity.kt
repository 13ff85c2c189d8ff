/*
 * Fetches a list of strategy items from GameRepository and shows it as a vertical list. Each row
 * shows a time, a title, an HTML description and a horizontal strip of images loaded by Glide.
 * Tapping the row or any image opens BrowserActivity with that item's title and curl. The outer
 * adapter is created only inside the getStrategy callback, so the list stays empty until the data
 * arrives.
 */
package com.calnerix.appb.activitys

import com.bumptech.glide.Glide
import unnamed.BaseQuickAdapter
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.http.bean.StrategyBeanItem
import com.tellerel.core.http.bean.StrategyBeanList
import com.calnerix.appb.R
import unnamed.ActivityVipPriceBinding
import unnamed.Constants
import unnamed.GameRepository
import unnamed.startActivityWithExtras

class VipPriceActivity : BaseActivity() {
    private lateinit var binding: ActivityVipPriceBinding
    /**
     * Assigned only in the getStrategy callback; reading it before that callback has run throws.
     */
    lateinit var strategyAdapter: StrategyAdapter
    var strategyItems: ArrayList<StrategyBeanItem>? = null
    var columnCount = 1
    var rowCount = 1
    fun loadStrategies() {
        // The callback's receiver is the fetched list, reached as this@getStrategy. The layout
        // manager and a new adapter are installed together each time the callback runs.
        GameRepository.getStrategy {
            binding.imgRecycler.run {
                val linearLayoutManager = LinearLayoutManager(this@VipPriceActivity)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                layoutManager = linearLayoutManager
                strategyAdapter =
                    StrategyAdapter(R.layout.strategy_recycler_item, this@getStrategy)
                adapter = strategyAdapter
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadStrategies()

    }

    class StrategyAdapter(val layoutResId: Int, beans: List<StrategyBeanItem>) :
        BaseQuickAdapter<StrategyBeanItem, BaseViewHolder>(layoutResId, beans) {

        /**
         * Rows are recycled, so every bind replaces the inner layout manager, the row click
         * listener and the banner adapter. A reused holder therefore never keeps the images or
         * link of the item it showed before.
         */
        override fun convert(holder: BaseViewHolder, item: StrategyBeanItem) {
            holder.setText(R.id.time_hd, item.time)
            holder.setText(R.id.txt_title, item.title)
            // The description is parsed as HTML, so its tags render as styled text rather than
            // showing as literal markup.
            holder.getView<TextView>(R.id.txt_content).text =
                Html.fromHtml(item.description)

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.getView<RecyclerView>(R.id.img_recycler).layoutManager =
                linearLayoutManager

            holder.itemView.setOnClickListener {
                context.startActivityWithExtras<BrowserActivity>(
                    Constants.titleKey to item.title,
                    Constants.urlKey to item.curl
                )

            }


            // Each bind gets a fresh banner adapter over item.list, one image cell per list entry.
            val adapter = BannerAdapter(R.layout.strategy_recycler_img_banner_item, item.list)
            holder.getView<RecyclerView>(R.id.img_recycler).adapter = adapter

            val arrayList = ArrayList<String>()
            item.list.forEach {
                arrayList.add(it.image)
            }
            // Every image in the strip opens the same page as the row itself, whichever position
            // is tapped.
            adapter.setOnItemClickListener { _, _, _ ->
                context.startActivityWithExtras<BrowserActivity>(
                    Constants.titleKey to item.title,
                    Constants.urlKey to item.curl

                )

            }


        }

    }

    class BannerAdapter(val layoutResId: Int, beans: List<StrategyBeanList>) :
        BaseQuickAdapter<StrategyBeanList, BaseViewHolder>(layoutResId, beans) {

        /**
         * Glide loads the entry's image URL into the cell's ImageView, scoped to the adapter's
         * context.
         */
        override fun convert(helper: BaseViewHolder, item: StrategyBeanList) {
            Glide.with(context).load(item.image)
                .into(helper.getView<ImageView>(R.id.image))

        }
    }

}
