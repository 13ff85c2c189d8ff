/*
 * Opens a screen through startActivityWithExtras, with or without extras.
 */
package com.quamera.qianyou.utils

import android.app.Activity
import android.content.Context
import unnamed.startActivityWithExtras

/** Opens a screen of the app. */
object ActivityLauncher {

    /**
     * Opens the screen with no extras.
     */
    fun launch(context: Context, activity: Class<out Activity>) = startActivityWithExtras(context, activity)

    /**
     * Each pair is passed on as an extra, by key, to the new screen.
     */
    fun start(context: Context, cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
        startActivityWithExtras(context, cls, *params)

    fun startActivity(activity: Activity, cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
        startActivityWithExtras(activity, cls, *params)
}
