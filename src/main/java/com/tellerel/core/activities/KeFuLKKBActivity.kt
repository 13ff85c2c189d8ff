/*
 * Shows a customer service screen with a title bar and two actions. One button copies a fixed
 * account number to the clipboard with a toast. The other opens a fixed web address through
 * ACTION_VIEW.
 */
package com.tellerel.core.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import unnamed.ActivityKeFuLkkbactivityBinding
import androidx.appcompat.app.AppCompatActivity
import unnamed.BaseClickListener
import unnamed.StatusBarUtils
import unnamed.copyToClipboard
import unnamed.showToast

class KeFuLKKBActivity : AppCompatActivity() {
    lateinit var binding: ActivityKeFuLkkbactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeFuLkkbactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.initStatusBar(this, true)

        binding.mTitleLayout.mTitle.text = "客服"
        binding.mTitleLayout.backBtn.visibility = View.VISIBLE
        binding.mTitleLayout.backBtn.setOnClickListener { finish() }

        // CopyQqListener is a singleton object, so every press shares one instance and always
        // copies the same text.
        binding.qqCopyBtn.setOnClickListener(CopyQqListener)
        binding.kefuBtn.setOnClickListener(object : BaseClickListener() {
            override fun onClicked(v: View?) {
                // The system picks the app for this address; if no app can handle it,
                // startActivity throws.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")))
            }
        })
    }

    private object CopyQqListener: View.OnClickListener{
        override fun onClick(v: View) {
            val qqNumber = "123456789"
            // 复制 QQ 号到剪贴板
            copyToClipboard(qqNumber)
            showToast("已复制")
        }
    }
}
