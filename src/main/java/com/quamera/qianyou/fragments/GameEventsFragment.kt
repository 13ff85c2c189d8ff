/*
 * Fills a detail list with the game's articles: load passes the repository's list to show, and
 * bind writes each title and time.
 */
package com.quamera.qianyou.fragments

import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.StrategyBeanItem
import unnamed.DetailListFragment
import unnamed.GameRepository

/** 活动: the articles of the game that UserSession holds. */
class GameEventsFragment : DetailListFragment<StrategyBeanItem>() {
    override fun load(show: (List<StrategyBeanItem>) -> Unit) = GameRepository.getStrategy { show(this) }

    override fun bind(holder: BaseViewHolder, item: StrategyBeanItem) {
        // tvPoint is set to empty so a reused row keeps no earlier text.
        holder.setText(R.id.tvName, item.title).setText(R.id.tvTime, item.time).setText(R.id.tvPoint, "")
    }
}
