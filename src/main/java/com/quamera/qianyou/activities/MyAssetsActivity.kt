/*
 * Shows the signed-in user's coins, points and vouchers. The three text views stay as the layout
 * set them until AppApi.loadMyAssets answers.
 */
package com.quamera.qianyou.activities

import android.os.Bundle
import android.widget.TextView
import com.quamera.qianyou.R
import unnamed.AppApi

/** 我的资产: the user's platform coins, points and vouchers (AppApi.loadMyAssets). */
class MyAssetsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的资产"
        setContentView(R.layout.activity_myassets)
        // All three values come from one answer, so they update together.
        AppApi.loadMyAssets {
            findViewById<TextView>(R.id.tvCoin).text = it.coin
            findViewById<TextView>(R.id.tvPoint).text = it.point
            findViewById<TextView>(R.id.tvCoupon).text = it.coupon
        }
    }
}
