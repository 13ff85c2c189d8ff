package com.gushenge.atools.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

/** A button-like label with fully rounded ends; its colour is set with setBackgroundColor. */
class ArcButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    override fun setBackgroundColor(color: Int) {
        background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = 1000f
        }
    }
}
