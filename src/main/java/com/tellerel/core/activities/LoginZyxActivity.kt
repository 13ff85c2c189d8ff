/*
 * Runs a login screen with three tabs: phone login with an SMS code, account and password login,
 * and username registration. showTab shows one included panel and hides the other two. initViews
 * wires every button, and each submit path requires the agreement checkbox, calls a backend API
 * and finishes the activity on success. Requesting a code stores isNewUser and sessionId, which
 * the phone login later passes to loginOrRegister. startCountdown posts one message per second to
 * countdownHandler, which locks the code button until the count reaches zero, and onDestroy
 * cancels that job.
 */
package com.tellerel.core.activities

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tellerel.core.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLoginZyxBinding
import unnamed.ApiEndpoint
import unnamed.AppApi
import unnamed.AppConfig2
import unnamed.AutoLinkMode
import unnamed.Constants
import unnamed.GameRepository
import unnamed.ApiListener
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.UserRepositoryImpl
import unnamed.UserSession
import unnamed.dip
import unnamed.showToast
import unnamed.startActivityWithExtras

class LoginZyxActivity : AppCompatActivity() {

    /**
     * The tab indexes double as positions in showTab's text and line arrays (phone 0, account 1,
     * register 2), so their order must match those arrays.
     */
    companion object {
        private const val TAB_PHONE = 0
        private const val TAB_ACCOUNT = 1
        private const val TAB_REGISTER = 2
        private const val SELECTED_TAB_COLOR = "#00BBC2"
        private const val UNSELECTED_TAB_COLOR = "#262626"
    }

    private lateinit var binding: ActivityLoginZyxBinding
    /**
     * Stays empty until a sendSmsAlt callback fills it, so a phone login without first requesting
     * a code sends an empty session id.
     */
    private var sessionId: String = ""
    /**
     * Set from the SMS callback (reg == 0). It toggles the extra phone fields and is passed to
     * loginOrRegister.
     */
    private var isNewUser: Boolean = false
    /**
     * Holds the job from the latest startCountdown call so onDestroy can cancel it.
     */
    private var countdownJob: Job? = null


    /**
     * Reads a string from the application's manifest meta-data. Only NameNotFoundException is
     * caught and turned into an empty string. A key with no value is not mapped to empty.
     */
    private fun readMetaData(metaKey: String): String {
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            return applicationInfo.metaData.getString(metaKey)!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""

    }

    private fun initViews() {
        // 账号和密码都已保存时选中账号登录 Tab，否则选中注册 Tab
        val defaultTab = when {
            // Both values must be non-blank, so a whitespace-only saved password still falls back
            // to the register tab.
            UserSession.account.isNotBlank() && UserSession.password.isNotBlank() -> TAB_ACCOUNT
            else -> TAB_REGISTER
        }
        showTab(defaultTab)
        
        // 预填充账号密码
        binding.icldLogin.etAccount.setText(UserSession.account)
        binding.icldLogin.etPassword.setText(UserSession.password)
        
        // Logo 顶部间距为状态栏高度加 88dp
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        StatusBarUtils.setViewMargins(
            binding.ivLogo,
            0,
            statusBarHeight + dip(88),
            0,
            0
        )
        binding.icldLogin.btnLogin.setOnClickListener {
            val account = binding.icldLogin.etAccount.text.toString().trim()
            val password = binding.icldLogin.etPassword.text.toString().trim()
            
            // The agreement check runs before the empty-field check, so with both problems only
            // the agreement toast appears.
            if (!binding.ischeckbox.isChecked) {
                showToast("请同意用户协议和隐私政策")
                return@setOnClickListener
            }
            
            // Inputs are trimmed first, so an account of only spaces counts as empty and is
            // rejected here.
            if (account != "" && password != "") {
                accountLogin(account, password)
            } else {
                showToast("账号或密码为空")
            }
        }
        // The text embeds the raw ApiEndpoint URLs. The transformations show them as the bracketed
        // titles, and the click callback tells them apart by that transformed text.
        binding.tvPact.addAutoLinkMode(AutoLinkMode.MODE_URL)

        // 设置可点击的用户协议和隐私政策
        binding.tvPact.addUrlTransformations(
            ApiEndpoint.userAgreementUrl to "《用户协议》",
            ApiEndpoint.privacyUrl to "《隐私政策》"
        )
        // 设置链接颜色为主题色
        binding.tvPact.urlModeColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // 设置协议文本
        binding.tvPact.text = "登录即同意 ${ApiEndpoint.userAgreementUrl} 和 ${ApiEndpoint.privacyUrl}"

        // 设置点击事件回调
        binding.tvPact.onAutoLinkClick { clickedLink ->
            when {
                // Any link whose shown text lacks the agreement title goes to the privacy branch.
                // Both branches pass a title and an AppConfig2 URL as extras to BrowserActivity.
                clickedLink.transformedText.contains("用户协议") -> {
                    // 跳转到用户协议页面
                    startActivityWithExtras(
                        this@LoginZyxActivity,
                        BrowserActivity::class.java,
                        Constants.titleKey to "注册协议",
                        Constants.urlKey to AppConfig2.AGREEMENT
                    )
                }
                else -> {
                    // 跳转到隐私政策页面
                    startActivityWithExtras(
                        this@LoginZyxActivity,
                        BrowserActivity::class.java,
                        Constants.titleKey to "隐私政策",
                        Constants.urlKey to AppConfig2.PRIVACY
                    )
                }
            }
        }
        binding.icldLogin.ivClear.setOnClickListener {
            binding.icldLogin.etAccount.setText("")
            binding.icldLogin.etPassword.setText("")
        }

        binding.icldRegister.ivClear.setOnClickListener {
            binding.icldRegister.etAccount.setText("")
            binding.icldRegister.etPassword.setText("")
            binding.icldRegister.etPasswordTwo.setText("")
        }

        binding.icldLogin.tvForgetPassword.setOnClickListener {
            // The forgot-password link and the phone tab's help link open the same
            // BaseFragmentActivity page key.
            startActivityWithExtras(
                this@LoginZyxActivity,
                BaseFragmentActivity::class.java,
                Constants.pageKey to 12
            )
        }

        binding.icldPhLogin.tvHelp.setOnClickListener {
            startActivityWithExtras(
                this@LoginZyxActivity,
                BaseFragmentActivity::class.java,
                Constants.pageKey to 12
            )
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.layoutTabPhone.setOnClickListener { showTab(TAB_PHONE) }
        binding.layoutTabAccount.setOnClickListener { showTab(TAB_ACCOUNT) }
        binding.layoutTabRegister.setOnClickListener { showTab(TAB_REGISTER) }

        // Unlike account login, this path does no empty-field check. Phone, password and code go
        // straight to loginOrRegister with the isNewUser and sessionId left by the last code
        // request.
        binding.icldPhLogin.btnLogin.setOnClickListener {
            val phone = binding.icldPhLogin.etPhone.text.toString().trim()
            val password = binding.icldPhLogin.etPassword.text.toString().trim()
            val code = binding.icldPhLogin.etCode.text.toString().trim()
            if (!binding.ischeckbox.isChecked) {
                showToast("请同意用户协议和隐私政策")
                return@setOnClickListener
            }
            AppApi.instance.loginOrRegister(phone, isNewUser, password, sessionId, code, "") {
                val androidid =
                    Settings.System.getString(contentResolver, "android_id")
                val channelid = readMetaData("UMENG_CHANNEL")
                GameRepository.instance.reportChannel(channelid, packageName, UserSession.token, androidid) {}
                GameRepository.instance.submitAddressAlt("", packageName) {}
                finish()
            }
        }

        // The two passwords are not compared here. Both go to registerByUsername, and only its
        // success callback runs.
        binding.icldRegister.btnRegister.setOnClickListener {
            val account = binding.icldRegister.etAccount.text.toString().trim()
            val password = binding.icldRegister.etPassword.text.toString().trim()
            val passwordTwo = binding.icldRegister.etPasswordTwo.text.toString().trim()

            if (!binding.ischeckbox.isChecked) {
                showToast("请同意用户协议和隐私政策")
                return@setOnClickListener
            }

            AppApi.instance.registerByUsername(account, password, passwordTwo, "") {
                // Saving both values means the next visit opens on the account tab with the fields
                // prefilled (see initViews).
                UserSession.account = account
                UserSession.password = password
                // Unlike the phone path, this one takes channel and device id from AppConfig2
                // rather than from meta-data and Settings.
                GameRepository.instance.reportChannel(AppConfig2.CHANNEL, packageName, UserSession.token, AppConfig2.ANDROID_ID) {}
                GameRepository.instance.submitAddressAlt("", packageName) {}
                finish()
            }
        }


        // Each eye icon toggles only the field passed with it, so the two register password fields
        // switch independently.
        binding.icldPhLogin.ivShowpass.setOnClickListener {
            toggleShowPassword(binding.icldPhLogin.etPassword, binding.icldPhLogin.ivShowpass)
        }

        binding.icldLogin.ivShowpass.setOnClickListener {
            toggleShowPassword(binding.icldLogin.etPassword, binding.icldLogin.ivShowpass)
        }

        binding.icldRegister.ivShowpass.setOnClickListener {
            toggleShowPassword(binding.icldRegister.etPassword, binding.icldRegister.ivShowpass)
        }

        binding.icldRegister.ivShowpassTwo.setOnClickListener {
            toggleShowPassword(binding.icldRegister.etPasswordTwo, binding.icldRegister.ivShowpassTwo)
        }

        binding.icldPhLogin.ivDel.setOnClickListener {
            binding.icldPhLogin.etPhone.setText("")
        }

        binding.icldPhLogin.tvGetCode.setOnClickListener {
            // Hides the soft keyboard before the request. The phone text is sent untrimmed.
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                binding.icldPhLogin.tvGetCode.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )

            // Inside the callback, reg and sessionid are read from the result receiver. The
            // countdown starts only when this callback runs.
            GameRepository.instance.sendSmsAlt(binding.icldPhLogin.etPhone.text.toString()) {
                startCountdown()
                // reg == 0 marks a new user: the extra group becomes visible, and isNewUser is
                // later sent with the login.
                isNewUser = reg == 0
                if (isNewUser) {
                    binding.icldPhLogin.group.visibility = View.VISIBLE
                } else {
                    binding.icldPhLogin.group.visibility = View.GONE
                }
                sessionId = sessionid
            }
        }

    }

    /**
     * Any index outside 0..2 leaves every tab grey and hides all three panels. Example: showTab(1)
     * colours tvTabAccount, shows lineAccount, and makes only icldLogin visible.
     */
    private fun showTab(index: Int) {
        val allText = arrayOf(binding.tvTabPhone, binding.tvTabAccount, binding.tvTabRegister)
        val allLines = arrayOf(binding.linePhone, binding.lineAccount, binding.lineRegister)
        val selectedColor = Color.parseColor(SELECTED_TAB_COLOR)
        val unselectedColor = Color.parseColor(UNSELECTED_TAB_COLOR)

        for (i in 0..2) {
            allText[i].setTextColor(if (i == index) selectedColor else unselectedColor)
        }
        for (i in 0..2) {
            allLines[i].visibility = if (i == index) View.VISIBLE else View.GONE
        }

        binding.icldLogin.root.visibility = if (index == TAB_ACCOUNT) View.VISIBLE else View.GONE
        binding.icldPhLogin.root.visibility = if (index == TAB_PHONE) View.VISIBLE else View.GONE
        binding.icldRegister.root.visibility = if (index == TAB_REGISTER) View.VISIBLE else View.GONE
    }

    private fun toggleShowPassword(etPassword: EditText, ivShowpass: ImageView) {
        // The state comes from comparing the field's current method to the HideReturns singleton.
        // A field with any other method counts as hidden, so the first tap reveals the text.
        val isShowing =
            etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()
        if (isShowing) {
            etPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            ivShowpass.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_hidepassword))
        } else {
            etPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            ivShowpass.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_showpassword))
        }
    }

    // 60 秒倒计时，每秒把剩余秒数发给 countdownHandler
    fun startCountdown() {
        // i runs 0 to 59, so arg1 goes 59, 58 … 0. The first message is sent immediately and the
        // last after 59 one-second delays.
        countdownJob = GlobalScope.launch {
            for (i in 0..<60) {
                val message = Message()
                message.what = 0
                message.arg1 = 59 - i
                countdownHandler.sendMessage(message)
                delay(1000)
            }
            // Cancels the coroutine's own scope once the last message has been sent.
            this.cancel()
        }
    }

    @SuppressLint("HandlerLeak")
    private val countdownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // At zero the button text, primary colour and clickability come back and the
                    // delete icon reappears. Otherwise the button shows e.g. "42S" in grey.
                    if (msg.arg1 == 0) {
                        binding.icldPhLogin.tvGetCode.text = "获取验证码"
                        binding.icldPhLogin.tvGetCode.setTextColor(
                            ContextCompat.getColor(
                                this@LoginZyxActivity,
                                R.color.colorPrimary
                            )
                        )
                        binding.icldPhLogin.tvGetCode.isClickable = true
                        binding.icldPhLogin.ivDel.visibility = View.VISIBLE
                    } else {
                        binding.icldPhLogin.tvGetCode.text = "${msg.arg1}S"
                        binding.icldPhLogin.tvGetCode.setTextColor(Color.parseColor("#cccccc"))
                        binding.icldPhLogin.tvGetCode.isClickable = false
                        // Hiding the delete icon during the countdown stops the phone field being
                        // cleared through it until the count ends.
                        binding.icldPhLogin.ivDel.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * On success the credentials go to UserSession, which initViews uses for the default tab and
     * prefill. On error the message is shown as a toast and the activity stays open.
     */
    private fun accountLogin(account: String, password: String) {
        UserRepositoryImpl.login(account, password, object : ApiListener {
            override fun onComplete() {
                UserSession.account = account
                UserSession.password = password
                GameRepository.instance.submitAddressAlt("", packageName) {}
                finish()
            }

            override fun onError(error: String) {
                showToast(error)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and every listener in initViews reads it, so it must be assigned
        // before initViews runs.
        binding = ActivityLoginZyxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置状态栏为深色图标
        StatusBarUtils.setLightStatusBar(this, true)
        
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时任务
        countdownJob?.cancel()
    }

}
