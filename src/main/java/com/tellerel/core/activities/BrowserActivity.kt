/*
 * Shows the page given by the urlKey extra in a WebView with JavaScript on, under the title from
 * the titleKey extra.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.tellerel.core.R
import unnamed.Constants

/**
 * A web page in the app, under the title that the caller gives.
 */
class BrowserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra(Constants.titleKey)
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link taps inside this WebView rather than handing them
            // to another app.
            webViewClient = WebViewClient()
            // With no url extra, an empty string is loaded.
            loadUrl(intent.getStringExtra(Constants.urlKey) ?: "")
        }
    }
}
