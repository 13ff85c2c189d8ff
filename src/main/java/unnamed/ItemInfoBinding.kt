package unnamed

import android.view.View
import android.widget.TextView
import com.calnerix.appb.R

/** One figure of the user's assets: its value over its title. */
class ItemInfoBinding(val root: View) {
    private val title: TextView = root.findViewById(R.id.tvInfoTitle)
    private val info: TextView = root.findViewById(R.id.tvInfo)

    fun setTitle(text: String) {
        title.text = text
    }

    fun setInfo(text: String) {
        info.text = text
    }
}
