/*
 * Shows each reply as one line: the author's name and the text joined by a full-width colon.
 */
package unnamed

import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.HuifuAll

/** The first replies shown under a review. */
class ReplyAdapter(layout: Int, replies: ArrayList<HuifuAll>) : BaseQuickAdapter<HuifuAll, BaseViewHolder>(layout, replies) {
    override fun convert(holder: BaseViewHolder, item: HuifuAll) {
        holder.setText(R.id.summary, "${item.user_name}：${item.content}")
    }
}
