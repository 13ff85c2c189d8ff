package com.quamera.qianyou.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import unnamed.copy
import unnamed.showToast

/** The game account that the user plays a game with: its name and password, which a tap copies. */
object GameAccountDialogs {

    fun show(activity: Activity, uname: String, pwd: String, msg: String, game: String) {
        AlertDialog.Builder(activity)
            .setTitle(game)
            .setMessage("账号：$uname\n密码：$pwd\n$msg")
            .setPositiveButton("复制账号密码") { dialog, _ ->
                "$uname $pwd".copy()
                "已复制".showToast()
                dialog.dismiss()
            }
            .setNegativeButton("关闭", null)
            .show()
    }
}
