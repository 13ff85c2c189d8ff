package unnamed

import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.PointDetail

/** A points history (type 1) or bill (type 0): each line's title, time and amount. */
class PointDetailAdapter(layout: Int, list: ArrayList<PointDetail>, private val type: Int) :
    BaseQuickAdapter<PointDetail, BaseViewHolder>(layout, list) {
    override fun convert(holder: BaseViewHolder, item: PointDetail) {
        holder.setText(R.id.tvName, item.title).setText(R.id.tvTime, item.time)
            .setText(R.id.tvPoint, if (type == 1) "${item.point}积分" else "¥${item.point}")
    }
}
