/*
 * Looks up the voucher row's three text views once and fills them from a MyCoupon each time
 * setItem is called.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.calnerix.appb.R
import com.gushenge.core.beans.MyCoupon

/** Data binding of item_mycoupon: one voucher of the user's. */
class ItemMycouponBinding(root: View) : ViewDataBinding(root) {
    private val name: TextView = root.findViewById(R.id.tvName)
    private val money: TextView = root.findViewById(R.id.tvMoney)
    private val status: TextView = root.findViewById(R.id.tvStatus)

    /**
     * Takes a non-null item and keeps no reference to it, unlike the bindings that store their
     * item.
     */
    fun setItem(item: MyCoupon) {
        name.text = item.name
        money.text = item.money
        status.text = item.status
    }
}
