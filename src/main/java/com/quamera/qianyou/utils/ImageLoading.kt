package com.quamera.qianyou.utils

import android.app.Activity
import android.app.Dialog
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

    /** Shows picture [position] of [urls] over the whole screen; a tap closes it. */
    fun preview(activity: Activity, urls: List<String>, position: Int) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity)
        load(image, urls[position])
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        dialog.show()
    }
}

fun ImageView.loadImage(url: String) = loadImage(context, url)
