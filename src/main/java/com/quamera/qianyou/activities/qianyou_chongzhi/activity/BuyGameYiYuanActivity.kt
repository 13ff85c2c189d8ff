/*
 * Builds the rent-offer screen in code from three string extras: a picture at full width, the
 * tags, and the price. A missing extra shows as empty.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quamera.qianyou.activities.BaseActivity
import com.quamera.qianyou.utils.ImageLoader

/** The rent offer of game "gameId": its picture "img", its tags "titles" and its price "price" in yuan. */
class BuyGameYiYuanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        // With no "img" extra, the loader is given an empty url.
        ImageLoader.load(image, intent.getStringExtra("img").orEmpty())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The picture is 400 pixels high, not 400 dp.
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400))
            addView(TextView(context).apply { text = intent.getStringExtra("titles").orEmpty() })
            // A price extra of "1" shows as "¥1".
            addView(TextView(context).apply { text = "¥" + intent.getStringExtra("price").orEmpty() })
        })
    }
}
