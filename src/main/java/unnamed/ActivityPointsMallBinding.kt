/*
 * Binds the texts and the RecyclerView of activity_points_mall by id, once, when one of the
 * inflate functions builds the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R

/** View binding of activity_points_mall. */
class ActivityPointsMallBinding private constructor(val root: View) {
    /**
     * ivClose is declared as a TextView, so a layout holding an ImageView under this id would make
     * construction throw a ClassCastException.
     */
    val ivClose: TextView = root.findViewById(R.id.ivClose)
    val mingxi: TextView = root.findViewById(R.id.mingxi)
    val tvPoint: TextView = root.findViewById(R.id.tvPoint)
    val tvMyProduct: TextView = root.findViewById(R.id.tvMyProduct)
    val rvPointSmall: RecyclerView = root.findViewById(R.id.rvPointSmall)

    companion object {
        // No parent is given, so the top view's layout_ attributes set no layout params.
        fun inflate(inflater: LayoutInflater) = ActivityPointsMallBinding(inflater.inflate(R.layout.activity_points_mall, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityPointsMallBinding(inflater.inflate(R.layout.activity_points_mall, parent, attachToParent))
    }
}
