// Stand-in for Anko's swipeRefreshLayout builder.
package org.jetbrains.anko.support.v4

import android.view.ViewGroup
import android.view.ViewManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.jetbrains.anko.addBuilt

/**
 * Casting to ViewGroup makes this throw on an AnkoContext, unlike Anko's builder, which also works
 * there.
 */
fun ViewManager.swipeRefreshLayout(init: SwipeRefreshLayout.() -> Unit): SwipeRefreshLayout =
    addBuilt(SwipeRefreshLayout((this as ViewGroup).context).apply(init))
