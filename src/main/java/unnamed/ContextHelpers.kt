/*
 * Builds Activity intents from key-value pairs and converts dp and sp sizes to pixels. Every
 * startActivity variant ends in startActivityWithExtras(ctx, class, params), which calls
 * createIntent, which then calls putExtras to copy each pair into the Intent by its runtime type.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Extras are copied only when params is non-empty, so a call with no pairs yields a bare explicit
 * Intent.
 */
fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent =
    Intent(ctx, clazz).apply {
        if (params.isNotEmpty()) putExtras(this, params)
    }

/**
 * Multiplies by display density and truncates toward zero: with density 2.0, dip(10) is 20; with
 * density 3.0, dip(1.5f) gives 4.5, truncated to 4.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Fragment.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Fragment.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Uses scaledDensity, which also includes the user's font scale, so the same value may yield more
 * pixels than dip.
 */
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Fragment.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Fragment.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()

/**
 * Branch order matters because the first matching type wins; a value that matches no branch throws
 * IntentExtraException naming the key and class.
 */
private fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>) {
    params.forEach {
        val first = it.first
        val second = it.second
        when (second) {
            // The null cast selects the Serializable overload, so the key is still stored with a
            // null value.
            null -> intent.putExtra(first, null as Serializable?)
            is Int -> intent.putExtra(first, second)
            is Long -> intent.putExtra(first, second)
            is CharSequence -> intent.putExtra(first, second)
            is String -> intent.putExtra(first, second)
            is Float -> intent.putExtra(first, second)
            is Double -> intent.putExtra(first, second)
            is Char -> intent.putExtra(first, second)
            is Short -> intent.putExtra(first, second)
            is Boolean -> intent.putExtra(first, second)
            is Serializable -> intent.putExtra(first, second)
            is Bundle -> intent.putExtra(first, second)
            is Parcelable -> intent.putExtra(first, second)
            is Array<*> -> when {
                second.isArrayOf<CharSequence>() -> intent.putExtra(first, second)
                second.isArrayOf<String>() -> intent.putExtra(first, second)
                second.isArrayOf<Parcelable>() -> intent.putExtra(first, second)
                else -> throw IntentExtraException("Intent extra $first has wrong type ${second.javaClass.name}")
            }
            is IntArray -> intent.putExtra(first, second)
            is LongArray -> intent.putExtra(first, second)
            is FloatArray -> intent.putExtra(first, second)
            is DoubleArray -> intent.putExtra(first, second)
            is CharArray -> intent.putExtra(first, second)
            is ShortArray -> intent.putExtra(first, second)
            is BooleanArray -> intent.putExtra(first, second)
            else -> throw IntentExtraException("Intent extra $first has wrong type ${second!!.javaClass.name}")
        }
    }
}

fun startActivityWithExtras(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
    ctx.startActivity(createIntent(ctx, activity, params))
}

/**
 * The reified type argument supplies the Activity class, so callers pass the target as a type
 * argument instead of a Class object.
 */
inline fun <reified T : Activity> startActivityWithExtras(ctx: Context, vararg params: Pair<String, Any?>) =
    startActivityWithExtras(ctx, T::class.java, *params)

/**
 * JvmName gives this extension a distinct JVM name; otherwise it would compile to the same static
 * signature as the overload above.
 */
@JvmName("startActivityWithExtrasFrom")
inline fun <reified T : Activity> Context.startActivityWithExtras(vararg params: Pair<String, Any?>) =
    startActivityWithExtras(this, T::class.java, *params)

inline fun <reified T: Activity> Context.startActivity(vararg params: Pair<String, Any?>) = startActivityWithExtras(this, T::class.java, *params)
/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so call this
 * only while attached.
 */
inline fun <reified T: Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) = startActivityWithExtras(this.requireActivity(), T::class.java, *params)
