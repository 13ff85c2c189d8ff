/*
 * Gathers status-bar helpers on one object: the light-bar flag is toggled on the decor view, the
 * height comes from the system's status_bar_height dimension, and padding and margins are set on
 * any view. Several methods are other names that forward to the same call, and the top-level
 * extensions forward to the object.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The status bar's text colour and height, and margins that keep views clear of it.
 */
object StatusBarUtils {

    val instance: StatusBarUtils
        get() = this

    /** Dark status-bar text on a light bar when light is true. */
    fun setLightStatusBar(activity: Activity, light: Boolean = true) {
        val decor = activity.window.decorView
        // Only the light-status-bar bit changes: or sets it, and and with its inverse clears it,
        // so the other flags stay as they were.
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setStatusBarStyle(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun initStatusBar(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /**
     * dark is passed as light, so true asks for dark text on a light bar.
     */
    fun setStatusBarDarkText(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the resource isn't found, so the height then falls back to
        // 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun applyPadding(view: View, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = applyPadding(view, left, top, right, bottom)

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = setViewMargins(view, left, top, right, bottom)

    /**
     * Views whose layout params don't carry margins are left unchanged.
     */
    fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            // Assigning the params back makes the view lay out again, so the new margins take
            // effect.
            view.layoutParams = it
        }
    }
}

fun Activity.getStatusBarHeight() = StatusBarUtils.getStatusBarHeight(this)

/** Sets the view's height in pixels. */
fun View.setViewHeight(height: Int) {
    // layoutParams must already be set, as it is once the view has been added to a parent;
    // otherwise apply has nothing to change.
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) = StatusBarUtils.setViewMargins(this, left, top, right, bottom)
