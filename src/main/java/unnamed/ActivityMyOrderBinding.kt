/*
 * Binds the title, the SwipeRefreshLayout and the RecyclerView of activity_my_order by id when the
 * binding is constructed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnerix.appb.R

/** View binding of activity_my_order. */
class ActivityMyOrderBinding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val roots: SwipeRefreshLayout = root.findViewById(R.id.roots)
    val rvList: RecyclerView = root.findViewById(R.id.rvList)

    companion object {
        // With a null parent, the top view's layout_ attributes yield no layout params until it is
        // attached.
        fun inflate(inflater: LayoutInflater) = ActivityMyOrderBinding(inflater.inflate(R.layout.activity_my_order, null))

        // Attaching to parent makes LayoutInflater return parent, so root is parent rather than
        // the inflated layout's top view.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityMyOrderBinding(inflater.inflate(R.layout.activity_my_order, parent, attachToParent))
    }
}
