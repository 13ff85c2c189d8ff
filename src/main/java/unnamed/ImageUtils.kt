package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    /** Shows the picture at [url] in [view]. */
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
