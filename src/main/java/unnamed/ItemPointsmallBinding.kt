/*
 * Finds the product row's image and two text views once; assigning item stores it, writes its name
 * and price, and starts its thumbnail load.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.calnerix.appb.R
import com.gushenge.core.beans.PointSmallProduct

/** Data binding of item_pointsmall: one product of the points mall. */
class ItemPointsmallBinding(root: View) : ViewDataBinding(root) {
    private val image: ImageView = root.findViewById(R.id.ivImage)
    private val name: TextView = root.findViewById(R.id.tvName)
    private val point: TextView = root.findViewById(R.id.tvPoint)

    var item: PointSmallProduct? = null
        set(value) {
            field = value
            name.text = value?.goods_name
            // Example: a market_price of 500 shows 500积分.
            point.text = "${value?.market_price}积分"
            // The thumbnail url goes to ImageUtils as is, even when item is null.
            ImageUtils.loadImage(image, value?.goods_thumb)
        }
}
