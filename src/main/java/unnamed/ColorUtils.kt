package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat

object ColorUtils {
    /** Sets the text's colour from the colour resource [colorRes]. */
    fun setTextColor(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
