/*
 * Binds the title text and the imgRecycler list of activity_vip_price, looked up by id once when
 * an inflate function builds the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R

/** View binding of activity_vip_price. */
class ActivityVipPriceBinding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val imgRecycler: RecyclerView = root.findViewById(R.id.imgRecycler)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityVipPriceBinding(inflater.inflate(R.layout.activity_vip_price, null))

        // If attachToParent is true, root is parent and the lookups span its whole subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityVipPriceBinding(inflater.inflate(R.layout.activity_vip_price, parent, attachToParent))
    }
}
