// Stand-in for BaseRecyclerViewAdapterHelper 3: a view holder that carries its item's data
// binding; the adapter makes the binding of the class named in its type arguments.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    var dataBinding: BD? = null
        internal set
}
