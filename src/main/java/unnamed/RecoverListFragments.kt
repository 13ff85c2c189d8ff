package unnamed

import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.RecoverRedeem

// The recycle records' pages: each record's game, time and amount.

abstract class RecoverListFragment : DetailListFragment<RecoverRedeem.Item>() {
    override fun bind(holder: BaseViewHolder, item: RecoverRedeem.Item) {
        holder.setText(R.id.tvName, item.game).setText(R.id.tvTime, item.time).setText(R.id.tvPoint, item.money)
    }
}

/** 待赎回: recycled accounts that can still be redeemed. */
class RecoverPendingFragment : RecoverListFragment() {
    override fun load(show: (List<RecoverRedeem.Item>) -> Unit) = GameRepository.getRecoverRedeem { show(this) }
}

/** 已赎回: accounts redeemed back. */
class RecoveredFragment : RecoverListFragment() {
    override fun load(show: (List<RecoverRedeem.Item>) -> Unit) = GameRepository.getRecoverRedeemAlt { show(this) }
}

/** 已过期: recycled accounts past their redemption time. */
class RecoverExpiredFragment : RecoverListFragment() {
    override fun load(show: (List<RecoverRedeem.Item>) -> Unit) = GameRepository.getRecoverCode { if (code == 1) show(data) }
}
