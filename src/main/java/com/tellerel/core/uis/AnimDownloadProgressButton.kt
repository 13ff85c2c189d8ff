package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/** The download button: its text tells the download's state and progress. */
class AnimDownloadProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    var currentText: CharSequence
        get() = text
        @JvmName("updateCurrentText") set(value) {
            text = value
        }

    fun setCurrentText(text: CharSequence) {
        currentText = text
    }

    /** Sets the text size in pixels. */
    fun setTextSize(px: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
}
