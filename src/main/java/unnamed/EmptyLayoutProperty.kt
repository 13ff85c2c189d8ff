/*
 * Reflective property reference whose get and set read and write the owner adapter's mEmptyLayout.
 * Set accepts only a non-null FrameLayout, and any other value throws.
 */
package unnamed

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0Impl

// 绑定到适配器 mEmptyLayout 的可变属性引用
class EmptyLayoutProperty(owner: BaseQuickAdapter<*, *>) : MutablePropertyReference0Impl(
    owner, BaseQuickAdapter::class.java, "mEmptyLayout", "getMEmptyLayout()Landroid/widget/FrameLayout;", 0
) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mEmptyLayout

    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = value as FrameLayout
    }
}
