package com.quamera.qianyou.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the picture at [url] in this view. */
fun ImageView.loadImage(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}

/** Loads pictures into views. */
object ImageLoader {

    fun load(view: ImageView, url: String) = view.loadImage(view.context, url)
}

fun ImageView.ImageByUrl(url: String) = loadImage(context, url)
