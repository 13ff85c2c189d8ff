/*
 * Binds the recoverNotes text, the noData text, the rootList refresh layout and the
 * recoverRecycler list of activity_recover_small_view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnerix.appb.R

/** View binding of activity_recover_small_view. */
class ActivityRecoverSmallViewBinding private constructor(val root: View) {
    val recoverNotes: TextView = root.findViewById(R.id.recoverNotes)
    /**
     * noData is a separate view from the list, and this class shows or hides neither of them.
     */
    val noData: TextView = root.findViewById(R.id.noData)
    val rootList: SwipeRefreshLayout = root.findViewById(R.id.rootList)
    val recoverRecycler: RecyclerView = root.findViewById(R.id.recoverRecycler)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityRecoverSmallViewBinding(inflater.inflate(R.layout.activity_recover_small_view, null))

        // attachToParent true hands back parent, so root and every lookup cover parent's whole
        // subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityRecoverSmallViewBinding(inflater.inflate(R.layout.activity_recover_small_view, parent, attachToParent))
    }
}
