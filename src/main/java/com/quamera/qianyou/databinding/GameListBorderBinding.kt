package com.quamera.qianyou.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import com.tellerel.core.http.bean.GameX
import unnamed.ImageUtils

/** Data binding of item_game_border_new: a game row of the home page's featured game. */
class GameListBorderBinding(root: View) : ViewDataBinding(root) {
    val gameName: TextView = root.findViewById(R.id.gameName)
    val gameIcon: ImageView = root.findViewById(R.id.gameIcon)
    val bq: RecyclerView = root.findViewById(R.id.bq)

    /** The row's game, bound as the layout's item variable. */
    var item: GameX? = null
        set(value) {
            field = value
            value?.let {
                gameName.text = it.name
                ImageUtils.loadImage(gameIcon, it.icon)
            }
        }
}
