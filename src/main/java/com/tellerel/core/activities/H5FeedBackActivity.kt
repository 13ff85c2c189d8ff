/*
 * Shows the feedback web page in a WebView inside a pull-to-refresh layout. onCreate first builds
 * the page address from the API base and the session token in initData. It then calls initWebView,
 * which configures the browser, loads that address and installs the chrome and view clients. Page
 * alerts become toasts, and each finished page gets a script that hides its header element. Link
 * taps go to another app, back into this WebView with a Referer header, or to openUrl. Back walks
 * the WebView history first and closes the activity only when none is left.
 */
package com.tellerel.core.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityH5FeedBackBinding
import unnamed.BaseUrlHolder
import unnamed.Constants
import unnamed.StatusBarUtils
import unnamed.UserSession
import unnamed.openUrl
import unnamed.showToast

@Suppress("DEPRECATION")
class H5FeedBackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityH5FeedBackBinding
    /**
     * Set in initData, which onCreate calls before initWebView reads it for the first load.
     */
    private var feedbackUrl: String? = null
    /**
     * Taken from the launching intent extra; the visible title is set to fixed text instead of
     * this value.
     */
    private var pageTitle: String? = null

    /**
     * Each back press steps one page back in the WebView while it has history, so leaving takes
     * one press more than the pages visited.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this, true)

        binding = ActivityH5FeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initWebView loads feedbackUrl, which initData has to set first.
        initData()
        initWebView()
    }

    private fun initData() {
        // 拼接意见反馈链接，并从Intent中读取页面标题
        // The session token is read once here, so a token that changes later is not seen until the
        // activity is recreated.
        feedbackUrl = "${BaseUrlHolder.apiUrl}?ct=app&ac=feedback&token=" + UserSession.token()
        pageTitle = intent.getStringExtra(Constants.titleKey())
        binding.title.text = "意见反馈"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val browserSettings = binding.webview.settings
        browserSettings.allowFileAccess = true // 设定支持访问文件
        browserSettings.setSupportZoom(true) // 设定支持缩放
        browserSettings.builtInZoomControls = true // 设定是否出现缩放工具
        // Every load bypasses the cache, so a pull-to-refresh always fetches the page again.
        browserSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        browserSettings.setDomStorageEnabled(true)
        browserSettings.databaseEnabled = true
        browserSettings.mediaPlaybackRequiresUserGesture = false // 允许视频自动播放
        // JavaScript has to be on for the header-hiding script injected in onPageFinished to run.
        browserSettings.javaScriptEnabled = true // 设定支持javascript
        binding.webview.loadUrl(feedbackUrl.orEmpty()) // 加载提供的网址

        // 添加下拉监听
        binding.roots.setOnRefreshListener {
            binding.webview.reload()
            // The spinner is cleared right after the reload starts; onProgressChanged clears it
            // again when progress reaches 100.
            binding.roots.isRefreshing = false
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                if (message != null) {
                    showToast(message)
                }
                // Cancelling the result closes the alert without showing a dialog, and returning
                // true tells the WebView the alert was handled here.
                result?.cancel()
                return true
            }

            // 监听网页加载的进度
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only the final progress value of 100 clears the spinner; values below it are
                // ignored.
                if (newProgress == 100) {
                    binding.roots.isRefreshing = false
                }
            }

            // 收到网页标题
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                when (pageTitle) {
                    "隐私政策" -> {
                    }
                    "注册协议" -> {
                    }
                    else -> {
                    }
                }
            }
        }

        binding.webview.webViewClient = object : WebViewClient() {
            // 页面加载结束时注入隐藏页头的脚本
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every finished page, including reloads and pages reached by links; if
                // a page has no element with that id, getElementById returns null and the script
                // fails inside the page.
                view.loadUrl("javascript:(function() {" +
                        "document.getElementById(\"j_page_header\").style.display='none';})()")
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                // Cancelling stops the load, so a page whose certificate check fails is not shown.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    // Addresses with this prefix leave the WebView and go to whichever app handles
                    // ACTION_VIEW for them.
                    url.startsWith("https://wpa1.qq.com/") -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                    else -> {
                        try {
                            // Any address starting with http stays in this WebView, loaded with a
                            // Referer of BaseUrlHolder.baseUrl(); other schemes go to openUrl.
                            // Both cases return true, so the WebView does not load the address on
                            // its own.
                            return if (url.startsWith("http")) {
                                HashMap<String, String>().apply {
                                    put("Referer", BaseUrlHolder.baseUrl())
                                }.also {
                                    view.loadUrl(url, it)
                                }
                                true
                            } else {
                                this@H5FeedBackActivity.openUrl(url)
                                true
                            }
                        } catch (e: Exception) {
                            // If loading or openUrl throws, returning false lets the WebView
                            // handle the address itself.
                            return false
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released here, and no call may reach it after destroy().
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }
}
