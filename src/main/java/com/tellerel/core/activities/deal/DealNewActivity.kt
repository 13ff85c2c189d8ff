package com.tellerel.core.activities.deal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Deal
import com.tellerel.core.R
import unnamed.ImageUtils

/** The deal screen's lists, which the trading hall shows. */
class DealNewActivity {
    /** Small accounts on sale: picture, title, when and price. */
    class DealAdapter(layoutRes: Int, beans: ArrayList<Deal>) : BaseQuickAdapter<Deal, BaseViewHolder>(layoutRes, beans) {
        override fun convert(holder: BaseViewHolder, item: Deal) {
            holder.setText(R.id.tvTitle, item.title).setText(R.id.tvTime, "${item.gname} ${item.time}")
                .setText(R.id.price, "¥${item.money}")
            ImageUtils.loadImage(holder.getView(R.id.ivImage), item.image)
        }
    }

    /** The list above the deals. */
    class TopAdapter
}
