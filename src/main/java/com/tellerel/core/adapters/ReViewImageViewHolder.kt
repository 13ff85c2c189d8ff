/*
 * Binds each banner page by loading data.image into its R.id.image view with Glide.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gushenge.core.beans.Banner
import com.tellerel.core.R
import com.zhpan.bannerview.BaseViewHolder

/** One picture of the full-screen image viewer. */
class ReViewImageViewHolder(itemView: View) : BaseViewHolder<Banner>(itemView) {
    override fun bind(data: Banner, position: Int, pageSize: Int) {
        Glide.with(itemView).load(data.image).into(findView<ImageView>(R.id.image))
    }
}
