/*
 * Binds activity_order_done's image, three texts and confirm button, looked up by id at
 * construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.calnerix.appb.R

/** View binding of activity_order_done. */
class ActivityOrderDoneBinding private constructor(val root: View) {
    val ivImage: ImageView = root.findViewById(R.id.ivImage)
    val orderPname: TextView = root.findViewById(R.id.orderPname)
    val orderScore: TextView = root.findViewById(R.id.orderScore)
    val orderNum: TextView = root.findViewById(R.id.orderNum)
    /**
     * orderConfirm is declared as a Button, so the layout must hold a Button or a subclass under
     * that id, or construction throws.
     */
    val orderConfirm: Button = root.findViewById(R.id.orderConfirm)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityOrderDoneBinding(inflater.inflate(R.layout.activity_order_done, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityOrderDoneBinding(inflater.inflate(R.layout.activity_order_done, parent, attachToParent))
    }
}
