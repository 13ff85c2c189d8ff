/*
 * Shows whether today's sign-in is done and lets the user sign in. check fills the status label
 * from AppApi.checkFlag. It runs once at start and again after each successful sign-in, so the
 * label follows the server.
 */
package com.quamera.qianyou.activities.v3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import com.quamera.qianyou.utils.AppUtils
import unnamed.AppApi
import unnamed.ApiListener
import unnamed.TradeApiImpl

/** The daily sign-in of the user centre's grid: whether the signed-in user has signed in today (AppApi.checkFlag), and the sign-in (TradeApiImpl.signIn). */
class SignActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)
        check()
        findViewById<View>(R.id.btnSign).setOnClickListener {
            TradeApiImpl.signIn(object : ApiListener {
                override fun onSuccess(data: Any) {
                    AppUtils.showToast(data.toString())
                    // Asks again instead of setting the label directly, so the label shows what
                    // the server now reports.
                    check()
                }

                // On failure the label is left as it was.
                override fun onError(message: String) = AppUtils.showToast(message)
            })
        }
    }

    private fun check() = AppApi.checkFlag { signed -> findViewById<TextView>(R.id.tvSign).text = if (signed) "今日已签到" else "今日未签到" }
}
