/*
 * Binds the title, refresh layout and web view of activity_h5_feed_back, with ids from
 * com.tellerel.core.R.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tellerel.core.R

/** View binding of activity_h5_feed_back. */
class ActivityH5FeedBackBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val roots: SwipeRefreshLayout = root.findViewById(R.id.roots)
    val webview: WebView = root.findViewById(R.id.webview)

    companion object {
        // This is the only factory, and it inflates with no parent, so root stays detached until a
        // caller adds it, for example with setContentView(root).
        fun inflate(inflater: LayoutInflater) = ActivityH5FeedBackBinding(inflater.inflate(R.layout.activity_h5_feed_back, null))
    }
}
