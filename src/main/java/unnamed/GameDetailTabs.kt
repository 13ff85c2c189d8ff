/*
 * Builds the game detail's tabs: the introduction is HTML text in a scroll view, and the other
 * tabs share DetailListFragment, whose adapter draws point_detail_item rows. Each subclass
 * supplies load, which asks GameRepository for its items and hands them to show, and bind, which
 * fills one row. onCreateView calls load once, so a tab's list is fetched each time its view is
 * created, and the empty view covers the wait.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.GameGiftBean
import com.tellerel.core.http.bean.ServiceTimeBean

// The game detail's tabs, each for the game that UserSession holds.

/** 详情: the game's introduction. */
class GameInfoFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext()).apply { setPadding(dip(16), dip(16), dip(16), dip(16)) }
        // The view is returned before the answer arrives, so the tab first shows an empty text;
        // the callback later fills it with content read from the reply.
        GameRepository.getGameDetailMiddle(requireActivity()) { text.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT) }
        return NestedScrollView(requireContext()).apply { addView(text) }
    }
}

/** A page that lists rows of point_detail_item, with the empty view while it has none. */
abstract class DetailListFragment<T> : BaseFragment() {
    protected abstract fun load(show: (List<T>) -> Unit)

    protected abstract fun bind(holder: BaseViewHolder, item: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.point_detail_item) {
            override fun convert(holder: BaseViewHolder, item: T) = bind(holder, item)
        }
        // The empty view shows whenever the list has no rows, including before load has answered.
        adapter.setEmptyView(inflater.inflate(R.layout.empty, null))
        // setList replaces the adapter's whole list, so a second answer would swap the rows rather
        // than add to them.
        load { adapter.setList(it) }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}

/** 开服: the game's servers and their opening times. */
class OpenServerFragment : DetailListFragment<ServiceTimeBean.Item>() {
    override fun load(show: (List<ServiceTimeBean.Item>) -> Unit) = GameRepository.getServiceTime("") { show(data) }

    override fun bind(holder: BaseViewHolder, item: ServiceTimeBean.Item) {
        // tvPoint is set to an empty string so a reused row shows nothing from the item it held
        // before.
        holder.setText(R.id.tvName, item.server_name).setText(R.id.tvTime, item.time).setText(R.id.tvPoint, "")
    }
}

/** 礼包: the game's gift packs. */
class GiftFragment : DetailListFragment<GameGiftBean.DataBean>() {
    /**
     * A null data becomes an empty list, so the empty view shows for it.
     */
    override fun load(show: (List<GameGiftBean.DataBean>) -> Unit) = GameRepository.getGameGift { show(data ?: emptyList()) }

    override fun bind(holder: BaseViewHolder, item: GameGiftBean.DataBean) {
        holder.setText(R.id.tvName, item.cardname).setText(R.id.tvTime, item.content).setText(R.id.tvPoint, item.end_time)
    }
}
