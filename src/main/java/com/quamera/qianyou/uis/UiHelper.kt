package com.quamera.qianyou.uis

import android.app.Activity

/**
 * The main screens' last set-up step. Nothing in this build names more that it sets up: the
 * screens style their own bars, so it has nothing left to do.
 */
object UiHelper {

    fun setup(activity: Activity) {
    }
}
