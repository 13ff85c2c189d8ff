// Stand-in for Anko's layout DSL (org.jetbrains.anko): builds real views in code, with only the
// members the app calls. A view built inside a container is added to it; one built at the top of
// an Activity becomes its content view.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Adds a view built by the DSL to its parent: a ViewGroup, an AnkoContext or an Activity. */
fun <T : View> ViewManager.addBuilt(view: T): T {
    when (this) {
        is ViewGroup -> addView(view)
        is AnkoContext<*> -> this.view = view
    }
    return view
}

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    var view: View?
}

private class AnkoContextImpl<T>(override val ctx: Context) : AnkoContext<T> {
    override var view: View? = null
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        this.view = view
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {}
    override fun removeView(view: View?) {}
}

fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> =
    AnkoContextImpl<Context>(this).apply(init)

private val ViewManager.ctx: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalStateException("$this is no view container")
    }

open class _LinearLayout(context: Context) : LinearLayout(context) {
    fun <T : View> T.lparams(width: Int, height: Int, init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    addBuilt(_LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }.apply(init))

fun Activity.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    _LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.apply(init).also { setContentView(it) }

fun ViewManager.progressBar(init: ProgressBar.() -> Unit): ProgressBar = addBuilt(ProgressBar(ctx).apply(init))

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("backgroundColor can only be set")
    set(value) = setBackgroundColor(value)

/** Sets the text colour from a colour resource (write-only, as in Anko). */
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("textColorResource has no getter")
    set(value) = setTextColor(context.getColor(value))
