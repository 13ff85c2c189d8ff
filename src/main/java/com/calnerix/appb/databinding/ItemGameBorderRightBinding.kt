/*
 * Binds one row of item_game_border_right. Setting data stores the game and fills the name, type
 * and icon. Calling setData directly fills those views without storing the game.
 */
package com.calnerix.appb.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.tellerel.core.http.bean.RightData
import com.tellerel.core.utils.JzvdStdVolume
import unnamed.ImageUtils

/** Data binding of item_game_border_right: a category list's game row. */
class ItemGameBorderRightBinding(root: View) : ViewDataBinding(root) {
    val gameName: TextView = root.findViewById(R.id.gameName)
    val gameIcon: ImageView = root.findViewById(R.id.gameIcon)
    val gameType: TextView = root.findViewById(R.id.gameType)
    val bq: RecyclerView = root.findViewById(R.id.bq)
    val btDiscount: TextView = root.findViewById(R.id.btDiscount)
    val jzvideoHome: JzvdStdVolume = root.findViewById(R.id.jzvideo_home)

    /** The row's game, bound as the layout's data variable. */
    var data: RightData? = null
        /**
         * The renamed JVM setter keeps this property's setter from clashing with
         * setData(RightData), which has the same JVM signature.
         */
        @JvmName("bindData") set(value) {
            field = value
            // A null value is stored, but the views keep whatever they showed before.
            value?.let { setData(it) }
        }

    /**
     * The tag list, discount and video views are not touched here.
     */
    fun setData(data: RightData) {
        gameName.text = data.name
        gameType.text = data.type
        ImageUtils.loadImage(gameIcon, data.icon)
    }
}
