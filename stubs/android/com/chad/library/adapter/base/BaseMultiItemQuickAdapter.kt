// Stand-in for BaseRecyclerViewAdapterHelper 3: an adapter whose items pick their layout by
// itemType.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: List<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int) = data[position].itemType

    /**
     * An unregistered type gives 0 here; the library rejects it outright.
     */
    override fun getLayoutId(viewType: Int) = layouts.get(viewType)
}
