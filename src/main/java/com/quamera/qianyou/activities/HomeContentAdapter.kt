/*
 * Renders each topic game by handing the whole item to its row's data binding, which then fills
 * the row.
 */
package com.quamera.qianyou.activities

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quamera.qianyou.databinding.ItemGameHomeContentItemBinding
import com.tellerel.core.http.bean.ListContent

/** The games of a home topic page. */
class HomeContentAdapter(layoutResId: Int, list: ArrayList<ListContent>) :
    BaseQuickAdapter<ListContent, BaseDataBindingHolder<ItemGameHomeContentItemBinding>>(layoutResId, list) {
    override fun convert(holder: BaseDataBindingHolder<ItemGameHomeContentItemBinding>, item: ListContent) {
        // When the holder has no binding, the row is left as it is.
        holder.dataBinding?.data = item
    }
}
