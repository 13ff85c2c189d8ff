package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.HuaZhiList
import com.tellerel.core.http.bean.KaiFuList
import com.tellerel.core.http.bean.TopList
import com.tellerel.core.http.bean.ZhongBangList
import com.tellerel.core.utils.JzvdStdVolume

// The lists of the home page's sections.

/** The recommended games; a tap on a row (linear_game) is reported as a child click. */
class TopListAdapter(layout: Int, list: ArrayList<TopList>) : BaseQuickAdapter<TopList, BaseViewHolder>(layout, list) {
    init {
        addChildClickViewIds(R.id.linear_game)
    }

    override fun convert(holder: BaseViewHolder, item: TopList) {
        holder.setText(R.id.name, item.name).setText(R.id.type, item.type)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
    }
}

/** A plain game list. */
class ZhongBangAdapter(layout: Int, list: ArrayList<ZhongBangList>) : BaseQuickAdapter<ZhongBangList, BaseViewHolder>(layout, list) {
    override fun convert(holder: BaseViewHolder, item: ZhongBangList) {
        holder.setText(R.id.name, item.name).setText(R.id.type, "${item.type}  ${item.size}")
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
    }
}

/** The paged video cards: each card's player is set up with its video and poster. */
class HuazhiAdapter(layout: Int, list: ArrayList<HuaZhiList>) : BaseQuickAdapter<HuaZhiList, BaseViewHolder>(layout, list) {
    override fun convert(holder: BaseViewHolder, item: HuaZhiList) {
        holder.setText(R.id.name, item.name)
        val player = holder.getView<JzvdStdVolume>(R.id.jzvideo_home)
        player.setUp(item.video, item.name, cn.jzvd.Jzvd.SCREEN_NORMAL)
        player.positionInList = holder.layoutPosition
        ImageUtils.loadImage(player.posterImageView, item.image)
    }
}

/** The servers that open soon; a tap on a row (linear_game) is reported as a child click. */
class KaiFuAdapter(layout: Int, list: ArrayList<KaiFuList>) : BaseQuickAdapter<KaiFuList, BaseViewHolder>(layout, list) {
    init {
        addChildClickViewIds(R.id.linear_game)
    }

    override fun convert(holder: BaseViewHolder, item: KaiFuList) {
        holder.setText(R.id.name, item.name).setText(R.id.type, "${item.server_name}  ${item.time}")
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
    }
}
