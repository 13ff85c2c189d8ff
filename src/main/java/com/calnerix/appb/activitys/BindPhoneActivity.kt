/*
 * Lets the user link a phone number or an email address to their account. The entered value is
 * first sent off to get a verification code, and the returned session id plus the typed code are
 * then submitted to bind it. onCreate reads the mode from the intent once, and setupViews wires
 * both buttons for that mode. sendVerificationCode stores sessionId and starts a countdown
 * coroutine; bindAccount submits and closes the screen on success. countdownJob is shared by the
 * countdown, the handler, the submit button and onDestroy, and each of them can cancel it.
 */
package com.calnerix.appb.activitys

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityBindPhoneBinding
import unnamed.Constants
import unnamed.GameRepository
import unnamed.ApiListener
import unnamed.StatusBarUtils
import unnamed.UserRepositoryImpl
import unnamed.applyStyle
import unnamed.loading
import unnamed.isValidPhone

class BindPhoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBindPhoneBinding
    /**
     * Session id returned by the code request. It stays empty until a request succeeds, and submit
     * refuses to bind while it is empty.
     */
    var sessionId = ""
    /**
     * Captured when the code is requested, not when submitting, so bindAccount sends the value the
     * code was sent to even if the field was edited since. In email mode it holds the email
     * address.
     */
    private var phoneNumber = ""
    /**
     * Set once in onCreate from the intent extra; it decides the labels, the validation and which
     * repository calls are used.
     */
    var isPhoneMode = true
    /**
     * Running countdown; it is replaced on each successful code request and cancelled on submit,
     * by the handler and in onDestroy.
     */
    var countdownJob: Job? = null

    // Resets the "get code" button once the countdown has finished
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Message 1 is posted by the countdown when it reaches zero; other what values are
            // ignored.
            when (msg.what) {
                1 -> {
                    binding.get.text = "获取验证码"
                    binding.get.isClickable = true
                    countdownJob?.cancel()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setLightStatusBar(this, true)

        // isPhoneMode must be set before setupViews, which branches on it.
        val mode = intent.getStringExtra(Constants.typeKey())
        isPhoneMode = mode == Constants.phoneType()

        setupViews()
    }

    private fun setupViews() {
        if (isPhoneMode) {
            binding.title.text = "关联手机"
            binding.phoneTip.text = "手机号码"
            binding.phone.hint = "请输入手机号码"
            binding.phone.applyStyle(R.style.isPhone)

            binding.get.setOnClickListener {
                phoneNumber = binding.phone.text.toString().trim()
                if (isValidPhone(phoneNumber)) {
                    sendVerificationCode(phoneNumber)
                } else {
                    Toast.makeText(this, "错误的手机格式", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            binding.title.text = "关联邮箱"
            binding.phoneTip.text = "邮箱号码"
            binding.phone.hint = "请输入邮箱号码"
            binding.phone.applyStyle(R.style.isEmail)

            // Email mode sends the request without a local format check.
            binding.get.setOnClickListener {
                phoneNumber = binding.phone.text.toString().trim()
                sendVerificationCode(phoneNumber)
            }
        }

        binding.submit.setOnClickListener {
            // Submitting ends any countdown and re-enables the code button, so a new code can be
            // requested if binding fails.
            countdownJob?.cancel()
            binding.get.text = "获取验证码"
            binding.get.isClickable = true

            val code = binding.code.text.toString().trim()
            if (code.isNotEmpty()) {
                if (sessionId.isNotEmpty()) {
                    // The code is parsed to Int here because the binding calls take it as a
                    // number.
                    bindAccount(sessionId, phoneNumber, code.toInt())
                } else {
                    Toast.makeText(this, "请重新获取验证码", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "验证码不允许为空", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows a loading dialog, then asks for a code by SMS or email. On success it stores the
     * session id, disables the button and starts a 60-tick countdown.
     */
    private fun sendVerificationCode(phone: String) {
        val dialog = loading()

        if (isPhoneMode) {
            GameRepository.sendSms(phone) {
                // Inside the sendSms lambda, this is the lambda's receiver, so sessionid is read
                // from the response object, not from the activity.
                sessionId = this.sessionid

                dialog.dismiss()
                binding.get.isClickable = false

                // 60 second countdown before a new code may be requested
                countdownJob = GlobalScope.launch {
                    for (i in 0 until 60) {
                        // Counts 59 down to 0, one second apart. At i=0 the button shows 59 and at
                        // i=58 it shows 1. At i=59 the handler resets the button, about 59 seconds
                        // after the start.
                        val remainingSeconds = 59 - i
                        if (remainingSeconds == 0) {
                            // The reset goes through the handler, which runs on the thread that
                            // created it, while the other ticks use runOnUiThread.
                            val message = Message()
                            message.what = 1
                            handler.sendMessage(message)
                        } else {
                            runOnUiThread {
                                binding.get.text = "${remainingSeconds}秒后可重新获取"
                            }
                        }
                        delay(1000L)
                    }
                }
            }
        } else {
            // In email mode the listener's success value is the session id string.
            UserRepositoryImpl.sendBindEmailCode(phone, object : ApiListener {
                override fun onSuccess(bean: Any) {
                    sessionId = bean as String

                    dialog.dismiss()
                    binding.get.isClickable = false

                    // 60 second countdown before a new code may be requested
                    countdownJob = GlobalScope.launch {
                        for (i in 0 until 60) {
                            val remainingSeconds = 59 - i
                            if (remainingSeconds == 0) {
                                val message = Message()
                                message.what = 1
                                handler.sendMessage(message)
                            } else {
                                runOnUiThread {
                                    binding.get.text = "${remainingSeconds}秒后可重新获取"
                                }
                            }
                            delay(1000L)
                        }
                    }
                }

                override fun onError(error: String) {
                    Toast.makeText(this@BindPhoneActivity, error, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * Binds the value using the code and session id. On success it shows the returned message and
     * closes the screen; on error the screen stays open for another try.
     */
    private fun bindAccount(sessionId: String, phone: String, code: Int) {
        val dialog = loading()

        if (isPhoneMode) {
            UserRepositoryImpl.bindPhone(phone, code, sessionId, object : ApiListener {
                override fun onSuccess(bean: Any) {
                    dialog.dismiss()
                    Toast.makeText(this@BindPhoneActivity, bean as String, Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onError(error: String) {
                    Toast.makeText(this@BindPhoneActivity, error, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            })
        } else {
            UserRepositoryImpl.bindEmail(phone, code, sessionId, object : ApiListener {
                override fun onSuccess(bean: Any) {
                    dialog.dismiss()
                    Toast.makeText(this@BindPhoneActivity, bean as String, Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onError(error: String) {
                    Toast.makeText(this@BindPhoneActivity, error, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the views of a destroyed screen.
        countdownJob?.cancel()
    }
}
