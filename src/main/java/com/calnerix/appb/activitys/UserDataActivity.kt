/*
 * Shows the signed-in user's account data and lets the user edit it. onCreate() binds the row
 * click handlers only when startLogin() allows it. onResume() turns on the pull-to-refresh spinner
 * and asks UserRepositoryImpl for account and bind info. Answers reach onSuccess(): a UserInfo
 * fills the profile fields, and a Safety sets up the real-name, phone and password rows. Nickname
 * and gender edits post a one-entry JSON object through GameRepository.instance.redeemIdCard with
 * this activity as listener, and a String answer later triggers a reload. The userInfo and dialog
 * fields carry state between these callbacks.
 */
package com.calnerix.appb.activitys

import unnamed.startLogin
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import com.alibaba.fastjson.JSONObject
import com.gushenge.core.beans.Safety
import com.gushenge.core.beans.UserInfo
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import com.calnerix.appb.R
import com.calnerix.appb.databinding.ActivityUserDataBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import unnamed.startActivity
import unnamed.Constants
import unnamed.GameDataListener
import unnamed.GameRepository
import unnamed.StatusBarUtils
import unnamed.UserSession
import unnamed.UserRepositoryImpl
import unnamed.isLoggedIn
import unnamed.setViewVisible
import unnamed.showToast
import unnamed.unbindPhone

/**
 * Results of the requests started here come back through onSuccess() and onError() as a UserInfo, a
 * Safety or a String message; the String case triggers a reload of the account data.
 */
class UserDataActivity : AppCompatActivity() ,GameDataListener{
    /**
     * Assigned in onCreate() before any listener or callback can touch it.
     */
    private lateinit var binding: ActivityUserDataBinding
    /**
     * Last UserInfo passed to onSuccess(); null until the first load, so the nickname dialog shows
     * no hint before then.
     */
    private var userInfo: UserInfo? = null
    var avatarUri: Uri? = null
    /**
     * Null until showGenderDialog() first runs; every dismiss goes through ?. so it does nothing
     * before that.
     */
    private var dialog: CompatAlertDialog? = null

    /**
     * Holds the activity so that lambdas whose `this` is something else, such as the coroutine in
     * onSuccess(), can still pass the activity along.
     */
    private var selfActivity: UserDataActivity = this

    /**
     * setContentView() must run before bindListeners(), since every handler reads views through
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //沉浸式状态栏
        StatusBarUtils.setLightStatusBar(this, true)
        //判断用户是否登录，如果没有登录跳转到登录页面
        if (startLogin()) {
            // Click handlers are bound only when startLogin() returns true, so otherwise
            // none of the rows react to taps.
            bindListeners()
        }

    }


    /**
     * Wires logout, nickname, gender, pull-to-refresh and account-cancellation rows; it also sends
     * one getLogoutStatus request each time it runs.
     */
    private fun bindListeners() {
        // 退出登录
        binding.logoutBtn.setOnClickListener {
            // The session is cleared before finish(), so the screen closes with the user already
            // signed out.
            UserSession.clearUserSession("")
            finish()
        }

        // 修改昵称
        binding.petNameRl.setOnClickListener {
            // The nickname editor is built in code: a padded EditText inside a vertical
            // LinearLayout that becomes the dialog's view.
            val editText = EditText(this)
            editText.hint = userInfo?.pet_name
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // dip() turns 20 dp into pixels for the screen density, e.g. 40 px at density 2.0.
                topMargin = dip(20)
                rightMargin = dip(20)
                leftMargin = dip(20)
            }
            editText.leftPadding = dip(20)
            editText.rightPadding = dip(20)
            editText.setBackgroundResource(com.tellerel.core.R.drawable.act_search_edittext_bg)
            editText.layoutParams = layoutParams
            layout.addView(editText)
            // 创建自定义对话框
            val dialog = CompatAlertDialog.Builder(this, R.style.giftdialog)
                .setTitle("请输入要修改的用户名")
                .setView(layout)
                .setPositiveButton(
                    "确定修改"
                ) { _, _ ->
                    val nickName = editText.text.toString().trim()
                    // Input is trimmed first, so a name of only spaces counts as empty and gets
                    // the toast.
                    if (nickName.isNotEmpty()) {
                        // The request body is a one-entry JSON object, {nickNameKey: "<name>"},
                        // and its result comes back to onSuccess() or onError().
                        val map = HashMap<String, String>()
                        map[Constants.nickNameKey] = nickName
                        val str = JSONObject.toJSONString(map)
                        GameRepository.instance.redeemIdCard(
                            this,
                            str,
                            listener = this
                        )
                    } else {
                        Toast.makeText(this, "昵称为空", Toast.LENGTH_SHORT).show()
                    }
                }
                .create()
            dialog.show()
        }
        // 修改性别
        binding.genderRl.setOnClickListener {
            showGenderDialog()
        }
        // 添加下拉刷新功能
        binding.roots.setOnRefreshListener {
            // 刷新用户数据
            UserRepositoryImpl.loadAccountInfo(this)
        }
        // The callback reads status from its receiver; logOffRl is only ever made visible, never
        // hidden, by this code.
        GameRepository.instance.getLogoutStatus {
            //如果status 为1就显示布局
            if (status == "1"){
                binding.logOffRl.setViewVisible(true)
            }
        }
        binding.logOffRl.setOnClickListener {
            // Signed-out users are sent to the login screen instead of the confirmation dialogs.
            if (!isLoggedIn()){
                startActivity(
                    Intent(
                        this,
                        LoginZyxActivity::class.java
                    )
                )
            }else{
                // Two dialogs must both be confirmed: the first one's positive button dismisses it
                // and opens the second.
                AlertDialog.Builder(this)
                    .setTitle("账号注销")
                    .setMessage("账号注销操作是不可恢复的操作。同时，账号注销后，您将无法再登录相应账号使用相关服务，除按照相关法律规定应该保留的相关信息、权益或其他数据外，在您注销账号项下存储、使用等的全部信息、数据等将会被永久删除，请您谨慎进行账号注销操作。此外，账号注销并不代表您在该账号注销前的所有账号行为和相关责任得到豁免或减损。")
                    .setNegativeButton("取消",CancelDismissListener())
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        AlertDialog.Builder(this)
                            .setTitle("账号注销")
                            .setMessage("请再次确认是否注销账号")
                            .setNegativeButton("取消",ConfirmDismissListener())
                            .setPositiveButton("确定") { dialog, _ ->
                                GameRepository.instance.getRewardCodes {
                                    // Inside the getRewardCodes callback the toast is shown, the
                                    // session cleared and the login screen opened, in that order.
                                    showToast("注销成功")
                                    UserSession.clearUserSession("")
                                    // this@UserDataActivity names the activity explicitly, since
                                    // the callback's own this may be its receiver.
                                    startActivity(Intent(this@UserDataActivity, LoginZyxActivity::class.java))
                                }
                                // The second dialog is dismissed right after getRewardCodes is
                                // called, not from its callback.
                                dialog.dismiss()
                            }
                            .create().show()

                    }
                    .create().show()
            }
        }

    }
    /**
     * Posts a one-field edit, e.g. ("gender", "1") becomes {"gender":"1"}. It dismisses the stored
     * dialog at once, without waiting for the answer in onSuccess() or onError().
     */
    private fun saveUserField(field: String, value: String) {
        // 创建一个 HashMap，并添加用户输入的字段
        val data = HashMap<String, String>().apply {
            put(field, value)
        }
        // 将数据转换为 JSON 字符串
        val jsonString = JSONObject.toJSONString(data)
        // 提交修改
        GameRepository.instance.redeemIdCard(
            this,
            jsonString,
            listener = this
        )
        // 关闭对话框
        dialog?.dismiss()
    }
    /**
     * Each call inflates a new popup and overwrites the dialog field, so only the latest one can
     * be dismissed through it.
     */
    private fun showGenderDialog() {
        // Inflate the layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.gender_select_popup, null, false)
        // 创建 AlertDialog
        val alertDialog = CompatAlertDialog.Builder(selfActivity,R.style.BDAlertDialog)
            .setView(dialogView)
            .create()

        // This dialog is kept in a field so that saveUserField() and onError() can dismiss it; the
        // nickname dialog is local and is not covered by this.
        dialog = alertDialog
        alertDialog.show()
        // The views are looked up in dialogView, which was inflated before show(), so the lookup
        // does not depend on the dialog being displayed.
        val manTextView = dialogView.findViewById<TextView>(R.id.gender_man)
        val womanTextView = dialogView.findViewById<TextView>(R.id.gender_woman)
        manTextView.setOnClickListener {
            // Man is sent as "1" and woman as "0".
            saveUserField("gender","1")
        }
        womanTextView.setOnClickListener {
            saveUserField("gender","0")

        }

    }
    /**
     * Branches on the runtime type of beans; any type other than UserInfo, Safety or String is
     * ignored.
     */
    override fun onSuccess(beans: Any) {
        when(beans){
            is UserInfo -> {
                // Kept so the nickname dialog can show the current name as its hint.
                userInfo = beans
                binding.petName.text = beans.pet_name
                binding.gender.text = beans.gender
                binding.name.text = beans.user_name
                binding.tvBirthDay.text = beans.birthday
                binding.tvEmail.text = beans.email
                // Stops the spinner that onResume() or pull-to-refresh turned on.
                binding.roots.isRefreshing = false
                // 绑定邮箱点击事件
                binding.tvEmail.setOnClickListener {
                    // The listener captured this UserInfo; once an email exists, taps do nothing
                    // until a newer UserInfo replaces the listener.
                    if (beans.email.isBlank()) {
                        startActivity<BindPhoneActivity>(
                            Constants.typeKey to Constants.bindEmailType
                        )
                    }
                }
                // 绑定生日验证
                binding.tvBirthDay.setOnClickListener {
                    // 打开验证页面：VerifiedActivity
                    if (beans.birthday.isBlank()) {
                        // Verification is only offered while the birthday is blank.
                        startActivity(
                            Intent(
                                this,
                                VerifiedActivity::class.java
                            )
                        )
                    }
                }
            }
            is Safety -> {
                // Safety.nav is read by fixed index: 0 for real-name, 1 for password, 2 for phone.
                // It must hold at least three entries, and a row whose name does not match is left
                // as it was.
                if (beans.nav[0].name == "实名认证") {
                    // 绑定实名认证
                    if (beans.nav[0].status == "已认证") {
                        binding.tvShiming.text = beans.nav[0].status
                        // Verified accounts just show the status and the row stops taking taps.
                        binding.shiming.isClickable = false
                    } else {
                        binding.tvShiming.text = beans.nav[0].status
                        binding.shiming.setOnClickListener {
                            startActivity(
                                Intent(
                                    this,
                                    VerifiedActivity::class.java
                                )
                            )
                        }
                    }
                }
                if (beans.nav[2].name == "绑定手机号") {
                    // A bound phone leads to the unbind flow with beans.phone; otherwise the row
                    // opens BindPhoneActivity in phone-binding mode.
                    if (beans.nav[2].status == "已绑定") {
                        binding.bindPhoneTxt.text = beans.nav[2].status
                        binding.bindPhoneRl.setOnClickListener {
                            // 走解绑流程
                            unbindPhone(
                                selfActivity,
                                this,
                                beans.phone
                            )
                        }
                    } else {
                        binding.bindPhoneTxt.text = beans.nav[2].status
                        binding.bindPhoneRl.setOnClickListener {
                            // 走绑定流程
                            startActivity<BindPhoneActivity>(
                                Constants.typeKey to Constants.bindPhoneType
                            )
                        }
                    }
                }
                // The password row only gets a listener when nav[1] carries the expected name.
                if (beans.nav[1].name == "修改密码"){
                    binding.modifyPasswordRl.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                ModifPasswordActivity::class.java
                            )
                        )
                    }
                }
            }
            is String -> {
                //修改后请求网络，延迟请求
                Toast.makeText(this, beans, Toast.LENGTH_SHORT).show()
                // After a 1000 ms delay the account info is reloaded, and the resulting UserInfo
                // refreshes the fields with the edited value.
                GlobalScope.launch {
                    delay(1000)
                    UserRepositoryImpl.loadAccountInfo(selfActivity)
                    // Cancels the scope of this launched coroutine once the reload has been
                    // requested.
                    this.cancel()
                }
            }
        }
    }

    /**
     * Called for any failed request: shows the message, stops the spinner and closes the gender
     * dialog if one was opened.
     */
    override fun onError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        binding.roots.isRefreshing = false
        dialog?.dismiss()
    }

    /**
     * Runs on every return to the screen, e.g. back from BindPhoneActivity or VerifiedActivity, so
     * bind and verification states are re-read.
     */
    override fun onResume() {
        super.onResume()
        //每次Activity show的时候需要刷新一下数据 邮箱-手机-实名认证
        if (isLoggedIn()) {
            // The spinner stays on until onSuccess() receives a UserInfo or onError() is called.
            binding.roots.isRefreshing = true
            UserRepositoryImpl.loadAccountInfo(this)
            UserRepositoryImpl.loadBindInfo(this)
        } else {
            // A signed-out user never sees the data screen; it closes instead.
            finish()
        }
    }


}
