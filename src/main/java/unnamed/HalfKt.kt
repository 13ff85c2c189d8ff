/*
 * Adds conversions to android.util.Half, which needs API 26. The Double version narrows to Float
 * first, and the Short version takes the value as raw half-precision bits.
 */
package unnamed

import android.os.Build
import android.util.Half
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun Double.toHalfDouble(): Half = Half.valueOf(this.toFloat())

@RequiresApi(Build.VERSION_CODES.O)
fun Float.toHalfFloat(): Half = Half.valueOf(this)

@RequiresApi(Build.VERSION_CODES.O)
fun String.toHalf(): Half = Half.valueOf(this)

@RequiresApi(Build.VERSION_CODES.O)
fun Short.toHalfShort(): Half = Half.valueOf(this)
