/*
 * Binds each open-server row: the game's icon and name, then its server and opening time on one
 * line. Rows are untyped, so each one is cast to KaiFuList.
 */
package com.quamera.qianyou.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.ImageLoader
import com.tellerel.core.http.bean.KaiFuList

/** The rows of an open-server list: the game, its server and the opening time. */
class ServerAdapter(servers: MutableList<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.frag_sort_right_item_kaifu, servers) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // An item that is not a KaiFuList throws ClassCastException.
        item as KaiFuList
        // Server S1 and time 10:00 show as "S1  10:00".
        holder.setText(R.id.name, item.name).setText(R.id.type, "${item.server_name}  ${item.time}")
        ImageLoader.load(holder.getView<ImageView>(R.id.icon), item.icon)
    }
}
