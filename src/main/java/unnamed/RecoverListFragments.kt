package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.RecoverRedeem

/** One list of the recycle records: [load] asks for its records. */
abstract class RecoverListFragment : BaseFragment() {
    private val adapter = RecordAdapter()

    abstract fun load(show: (RecoverRedeem) -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecoverListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setEmptyView(layoutInflater.inflate(R.layout.empty, null))
        load { adapter.setList(it) }
    }

    class RecordAdapter : BaseQuickAdapter<RecoverRedeem.Item, BaseViewHolder>(R.layout.point_detail_item) {
        override fun convert(holder: BaseViewHolder, item: RecoverRedeem.Item) {
            holder.setText(R.id.tvName, item.game).setText(R.id.tvTime, item.time).setText(R.id.tvPoint, item.money)
        }
    }
}

/** 待赎回: recycled accounts that can still be redeemed. */
class RecoverPendingFragment : RecoverListFragment() {
    override fun load(show: (RecoverRedeem) -> Unit) = GameRepository.getRecoverRedeem { show(this) }
}

/** 已赎回: accounts redeemed back. */
class RecoveredFragment : RecoverListFragment() {
    override fun load(show: (RecoverRedeem) -> Unit) = GameRepository.getRecoverRedeemAlt { show(this) }
}

/** 已过期: recycled accounts past their redemption time. */
class RecoverExpiredFragment : RecoverListFragment() {
    override fun load(show: (RecoverRedeem) -> Unit) = GameRepository.getRecoverCode { if (code == 1) show(data) }
}
