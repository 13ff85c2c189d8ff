package com.quamera.qianyou.activities.qianyou_chongzhi.dialog

import android.app.Activity
import android.app.AlertDialog

/** The welfare of a game, [text]; [done] runs when it is closed with 知道了. */
fun showFuLiDialog(activity: Activity, text: String, done: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle("福利")
        .setMessage(text)
        .setPositiveButton("知道了") { _, _ -> done() }
        .show()
}
