/*
 * Binds each deal's fields to its row. The caller picks the layout, which must hold all six view
 * ids.
 */
package com.quamera.qianyou.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Deal
import com.quamera.qianyou.R
import unnamed.ImageUtils

/** The user's deals: picture, title, game, price, time and state. */
class DealListAdapter(layoutId: Int, deals: ArrayList<Deal>) : BaseQuickAdapter<Deal, BaseViewHolder>(layoutId, deals) {
    /**
     * setText returns the holder, so the five texts are set in one chain.
     */
    override fun convert(holder: BaseViewHolder, item: Deal) {
        // A money value of "10" shows as "¥10".
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvGame, item.gname).setText(R.id.tvPrice, "¥${item.money}")
            .setText(R.id.tvTime, item.time).setText(R.id.tvStatus, item.status)
        ImageUtils.loadImage(holder.getView(R.id.ivImage), item.image)
    }
}
