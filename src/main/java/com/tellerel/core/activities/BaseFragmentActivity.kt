package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tellerel.core.R
import unnamed.IdCardAuthListener
import unnamed.UserRepositoryImpl
import unnamed.showToast

/**
 * The account help page that the login screens open with page 12: a password reset by a code
 * sent to the user's phone.
 */
class BaseFragmentActivity : BaseActivity() {
    private var sessionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        val phone = findViewById<EditText>(R.id.etPhone)
        val code = findViewById<EditText>(R.id.etCode)
        val password = findViewById<EditText>(R.id.etPassword)
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            UserRepositoryImpl.sendMobileCode(phone.text.toString().trim(), 2, object : IdCardAuthListener {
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
                password.text.toString().trim(), object : IdCardAuthListener {
                    override fun onComplete() {
                        finish()
                    }

                    override fun onError(message: String) {
                        showToast(message)
                    }
                })
        }
    }
}
