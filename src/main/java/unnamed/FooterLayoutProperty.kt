/*
 * Exposes a BaseQuickAdapter's mFooterLayout field as a mutable property reference. Both get and
 * set cast the stored receiver back to the adapter.
 */
package unnamed

import android.widget.LinearLayout

class FooterLayoutProperty(receiver: BaseQuickAdapter<*, *>) : MutablePropertyReference1(
	receiver, BaseQuickAdapter::class.java, "mFooterLayout", "getMFooterLayout()Landroid/widget/LinearLayout;", 0
) {
	override fun get(): LinearLayout? = (receiver as BaseQuickAdapter<*, *>).mFooterLayout
	override fun set(value: Any?) { (receiver as BaseQuickAdapter<*, *>).mFooterLayout = value as LinearLayout? }
}
