/*
 * Finds the order row's name and time views once; assigning item stores it and writes both fields,
 * and a null item blanks them.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.calnerix.appb.R
import com.gushenge.core.beans.MyOrder

/** Data binding of item_myorder: one mall order. */
class ItemMyorderBinding(root: View) : ViewDataBinding(root) {
    private val name: TextView = root.findViewById(R.id.tvName)
    private val time: TextView = root.findViewById(R.id.tvTime)

    var item: MyOrder? = null
        set(value) {
            field = value
            name.text = value?.goods_name
            time.text = value?.time
        }
}
