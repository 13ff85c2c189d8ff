/*
 * Builds the detail screen in code: a grey placeholder image that ImageUtils fills, then one
 * padded TextView per non-empty text. All of it sits in a scrolling column that replaces the
 * activity's content.
 */
package com.tellerel.core.activities

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tellerel.core.http.bean.GoodsDetail
import unnamed.ImageUtils

/** Shows a trade good on [activity]: picture, title, game, the price text and the description. */
internal fun showGoodsDetail(activity: Activity, detail: GoodsDetail, price: String, extra: String = "") {
    val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
    val image = ImageView(activity).apply { setBackgroundColor(0xFFD8D8D8.toInt()); minimumHeight = 360 }
    column.addView(image)
    ImageUtils.loadImage(image, detail.list_Img)
    // Empty strings get no row, so the default extra of "" leaves no gap. The game line always
    // shows, because its label keeps it from being empty.
    for (text in listOf(detail.list_Title, "游戏：${detail.game}", price, extra, detail.content)) {
        if (text.isNotEmpty()) column.addView(TextView(activity).apply { this.text = text; setPadding(0, 12, 0, 12) })
    }
    activity.setContentView(ScrollView(activity).apply { addView(column) })
}
