/*
 * Shows a view when true; otherwise sets it to GONE, which frees its layout space.
 */
package unnamed

import android.view.View

fun View.setViewVisible(state: Boolean) {
    visibility = if (state) View.VISIBLE else View.GONE
}
