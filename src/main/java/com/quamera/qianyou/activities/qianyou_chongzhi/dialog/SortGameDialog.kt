package com.quamera.qianyou.activities.qianyou_chongzhi.dialog

import android.app.AlertDialog
import android.content.Context
import com.tellerel.core.http.bean.GameLeftBean

/** The category picker of the channel build's game list: [pick] gets the id of the tapped category. */
fun showSortGameDialog(context: Context, categories: GameLeftBean, pick: (Int) -> Unit) {
    AlertDialog.Builder(context)
        .setTitle("分类")
        .setItems(categories.map { it.name }.toTypedArray()) { _, which -> pick(categories[which].id) }
        .show()
}
