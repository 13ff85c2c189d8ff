/*
 * Binds one topic-page game to its row: setting data fills the name, type and icon views found at
 * construction.
 */
package com.quamera.qianyou.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.ImageLoader
import com.tellerel.core.http.bean.ListContent

/** Data binding of item_game_home_content_item: a game of a topic page. */
class ItemGameHomeContentItemBinding(root: View) : ViewDataBinding(root) {
    private val gameIcon: ImageView = root.findViewById(R.id.gameIcon)
    private val gameName: TextView = root.findViewById(R.id.gameName)
    private val gameType: TextView = root.findViewById(R.id.gameType)

    /**
     * A null value clears both texts but leaves the last icon in place, since the image load runs
     * only for a non-null value.
     */
    var data: ListContent? = null
        set(value) {
            field = value
            gameName.text = value?.name
            gameType.text = value?.type
            value?.let { ImageLoader.load(gameIcon, it.icon) }
        }
}
