/*
 * Opens the privacy policy in the browser layout's WebView, with a title and a back control that
 * closes the screen.
 */
package com.quamera.qianyou.activities.qianyou.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import unnamed.AppConfig

/** The privacy policy, the app's page at AppConfig.PRIVACY. */
class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<TextView>(R.id.tvTitle).text = "隐私政策"
        // The back control only finishes this screen; it does not step back through the WebView's
        // pages.
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).loadUrl(AppConfig.PRIVACY)
    }
}
