package com.quamera.qianyou.activities.v3

import android.os.Bundle
import android.widget.TextView
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import unnamed.AppApi

/** The daily sign-in of the user centre's grid: whether the signed-in user has signed in today (AppApi.checkFlag). */
class SignActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)
        AppApi.checkFlag { signed -> findViewById<TextView>(R.id.tvSign).text = if (signed) "今日已签到" else "今日未签到" }
    }
}
