/*
 * Shows a screen titled 关于我们 whose back view closes it. Its content text stays empty until
 * AppRequests.getAboutInfo answers.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.widget.TextView
import com.calnerix.appb.R
import com.tellerel.core.activities.BaseActivity
import unnamed.AppRequests

/** 关于我们: the app's own description, from the server. */
class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TextView>(R.id.tvTitle).text = "关于我们"
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        // The callback's result supplies content, which fills tvContent.
        AppRequests.getAboutInfo {
            findViewById<TextView>(R.id.tvContent).text = it.content
        }
    }
}
