/*
 * Binds the product views of activity_product_detail, with the description held in a WebView,
 * looked up once at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.calnerix.appb.R

/** View binding of activity_product_detail. */
class ActivityProductDetailBinding private constructor(val root: View) {
    val ivGoods: ImageView = root.findViewById(R.id.ivGoods)
    val tvName: TextView = root.findViewById(R.id.tvName)
    val tvNum: TextView = root.findViewById(R.id.tvNum)
    /**
     * ivCollect is a TextView and tvDesc is a WebView; the layout's views must match these
     * declared types, whatever their prefixes say.
     */
    val ivCollect: TextView = root.findViewById(R.id.ivCollect)
    val tvDesc: WebView = root.findViewById(R.id.tvDesc)
    val btnBuy: Button = root.findViewById(R.id.btnBuy)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityProductDetailBinding(inflater.inflate(R.layout.activity_product_detail, null))

        // When attaching, LayoutInflater returns parent, which then serves as root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityProductDetailBinding(inflater.inflate(R.layout.activity_product_detail, parent, attachToParent))
    }
}
