/*
 * Builds each item's view holder by inflating the layout that a subclass returns from getLayoutId
 * into the parent, so a subclass only names its layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SimpleLayoutAdapter<T> : BaseItemAdapter<T, BaseViewHolder>()  {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = ViewInflater.inflate(parent, getLayoutId())
        return BaseViewHolder(inflate)
    }
    @LayoutRes
    abstract fun getLayoutId(): Int

}
