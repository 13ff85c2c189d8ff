/*
 * Finds the game row's views by id once; assigning game stores it and writes its name and icon
 * into them.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.gushenge.core.beans.Game

/** Data binding of item_game_border: a game row of the search results. */
class ItemGameBinding(root: View) : ViewDataBinding(root) {
    val gameName: TextView = root.findViewById(R.id.gameName)
    val gameIcon: ImageView = root.findViewById(R.id.gameIcon)
    val bq: RecyclerView = root.findViewById(R.id.bq)
    val btDiscount: TextView = root.findViewById(R.id.btDiscount)

    var game: Game? = null
        set(value) {
            field = value
            gameName.text = value?.name
            // A null game blanks the name, but no load starts, so the icon keeps the picture it
            // had.
            if (value != null) ImageUtils.loadImage(gameIcon, value.icon)
        }
}
