/*
 * Offers StatusBarUtils' status-bar height under the name ScreenUtils.
 */
package unnamed

import android.content.Context

object ScreenUtils {
    fun getStatusBarHeight(context: Context) = StatusBarUtils.getStatusBarHeight(context)
}
