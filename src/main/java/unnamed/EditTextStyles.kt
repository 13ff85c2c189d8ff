package unnamed

import android.widget.EditText

/** Gives the field the input type and hint that the style [styleRes] declares. */
fun EditText.applyStyle(styleRes: Int) {
    val values = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
    hint = values.getText(0)
    inputType = values.getInt(1, inputType)
    values.recycle()
}
