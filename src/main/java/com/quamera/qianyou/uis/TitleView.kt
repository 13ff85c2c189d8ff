/*
 * Lays out a back label and a title in a row, centred vertically. setText changes only the title.
 */
package com.quamera.qianyou.uis

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A screen's title bar: a back button that closes the screen, and the title. */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The title is made first but added after the back label, so it sits to its right.
     */
    private val title = TextView(context).apply { textSize = 17f }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply {
            text = "返回"
            setPadding(24, 0, 24, 0)
            // The screen closes only when the view's context is an Activity; otherwise a tap does
            // nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        })
        addView(title)
    }

    fun setText(text: String) {
        title.text = text
    }
}
