// Stand-in for Anko's ankoView: builds any view with the given factory inside a DSL container.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.addBuilt

fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    addBuilt(factory((this as ViewGroup).context).apply(init))
