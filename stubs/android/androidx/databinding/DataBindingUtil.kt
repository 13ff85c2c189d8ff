// Stand-in for the data binding runtime's DataBindingUtil: inflates a layout and makes the binding
// class that the caller asks for around it.
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    inline fun <reified T : ViewDataBinding> inflate(
        inflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T = bind(inflater.inflate(layoutId, parent, attachToParent), T::class.java)

    inline fun <reified T : ViewDataBinding> bind(root: View): T = bind(root, T::class.java)

    /** The binding of the class that the caller names, kept on the root for getBinding. */
    fun <T : ViewDataBinding> bind(root: View, type: Class<T>): T =
        type.getConstructor(View::class.java).newInstance(root).also { root.setTag(TAG_KEY, it) }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(root: View): T? = root.getTag(TAG_KEY) as T?

    private const val TAG_KEY = 0x7f0d_b1d0
}
