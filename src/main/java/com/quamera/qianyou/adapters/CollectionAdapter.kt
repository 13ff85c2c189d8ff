package com.quamera.qianyou.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Collection
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.ImageLoader

/** The rows of a page of the user's favourites: each item's picture and name. */
class CollectionAdapter(list: ArrayList<Collection>) : BaseQuickAdapter<Collection, BaseViewHolder>(R.layout.item_me_function, list) {
    override fun convert(holder: BaseViewHolder, item: Collection) {
        holder.setText(R.id.tvName, item.name)
        ImageLoader.load(holder.getView<ImageView>(R.id.ivIcon), item.icon)
    }
}
