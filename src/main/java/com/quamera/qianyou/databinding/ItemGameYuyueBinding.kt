/*
 * Fills a reservable game's row. setItem sets the icon, name, day and the reserve button's label.
 */
package com.quamera.qianyou.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.gushenge.core.beans.YuYue
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.ImageLoader

/** Data binding of item_game_yuyue: a game to reserve, with its day and its reserve button. */
class ItemGameYuyueBinding(root: View) : ViewDataBinding(root) {
    private val icon: ImageView = root.findViewById(R.id.icon)
    private val name: TextView = root.findViewById(R.id.name)
    private val time: TextView = root.findViewById(R.id.time)
    private val tvDetail: TextView = root.findViewById(R.id.tvDetail)

    fun setItem(item: YuYue) {
        ImageLoader.load(icon, item.icon)
        name.text = item.name
        time.text = item.time
        // is_yuyue true shows 已预约 (reserved), and false shows 预约.
        tvDetail.text = if (item.is_yuyue) "已预约" else "预约"
    }

    /**
     * The position is accepted and ignored.
     */
    fun setPosition(position: Int) {}
}
