/*
 * Converts dp to pixels for the given context's screen density.
 */
package unnamed

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context, dp: Int) = context.dip(dp)
}
