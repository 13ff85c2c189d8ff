// Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals): starting an Activity with extras,
// through the app's own intent helper.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import unnamed.createIntent

object AnkoInternals {
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        ctx.startActivity(createIntent(ctx, activity, params))
}
