/*
 * Binds the activity_vouchers layout: inflate creates the root view, and the constructor looks up
 * the title text and the voucher list once so callers reach them as fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R

/** View binding of activity_vouchers. */
class ActivityVouchersBinding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val vouchRecycler: RecyclerView = root.findViewById(R.id.vouchRecycler)

    companion object {
        // With a null parent, the root's XML layout parameters are not applied until the view is
        // attached.
        fun inflate(inflater: LayoutInflater) = ActivityVouchersBinding(inflater.inflate(R.layout.activity_vouchers, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityVouchersBinding(inflater.inflate(R.layout.activity_vouchers, parent, attachToParent))
    }
}
