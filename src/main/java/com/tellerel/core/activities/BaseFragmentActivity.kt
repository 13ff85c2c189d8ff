/*
 * Hosts one of three pages in one activity, picked by an int extra: the MyDealFragment list in a
 * FrameLayout, the deal rules as text in a ScrollView, or the reset-password form. The form works
 * in two steps that share sessionId. The code request stores the value the server returns there,
 * and the submit sends it with the phone, code and new password. A submit made before any
 * successful code request therefore sends an empty session.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import com.quamera.qianyou.fragments.MyDealFragment
import com.tellerel.core.R
import com.tellerel.core.network.request.RequestUtil
import unnamed.Constants
import unnamed.ApiListener
import unnamed.UserRepositoryImpl
import unnamed.showToast

/**
 * The host of the pages chosen by the extra typeKey (or pageKey): 6 the user's deals, 7 the deal
 * rules, 12 (the login screens' account help) a password reset by a code sent to the user's phone.
 */
class BaseFragmentActivity : BaseActivity() {
    private var sessionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // typeKey wins, and pageKey is read only as its default, with 12 when neither extra is
        // present. Any value other than 6 or 7 opens the reset form, so an intent with pageKey 7
        // and no typeKey shows the rules.
        when (intent.getIntExtra(Constants.typeKey, intent.getIntExtra(Constants.pageKey, 12))) {
            // The return leaves onCreate here, so none of the reset-form views below are looked
            // up.
            6 -> return setContentView(FrameLayout(this).apply {
                id = R.id.content
                // After a recreation the fragment manager restores the fragment itself, so adding
                // it again would stack a second one.
                if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.content, MyDealFragment()).commit()
            })
            7 -> return setContentView(ScrollView(this).apply {
                val text = TextView(context).apply { setPadding(32, 32, 32, 32) }
                addView(text)
                RequestUtil.getDealRules { text.text = this }
            })
        }
        setContentView(R.layout.activity_reset_password)
        val phone = findViewById<EditText>(R.id.etPhone)
        val code = findViewById<EditText>(R.id.etCode)
        val password = findViewById<EditText>(R.id.etPassword)
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            UserRepositoryImpl.sendMobileCode(phone.text.toString().trim(), 2, object : ApiListener {
                override fun onSuccess(data: Any) {
                    sessionId = data.toString()
                    showToast("验证码已发送")
                }

                override fun onError(message: String) {
                    showToast(message)
                }
            })
        }
        findViewById<Button>(R.id.submit).setOnClickListener {
            UserRepositoryImpl.resetPassword(phone.text.toString().trim(), null, code.text.toString().trim(), sessionId,
                password.text.toString().trim(), object : ApiListener {
                    override fun onComplete() {
                        finish()
                    }

                    override fun onSuccess(data: Any) {
                        showToast(data)
                    }

                    override fun onError(message: String) {
                        showToast(message)
                    }
                })
        }
    }
}
