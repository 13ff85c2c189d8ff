/*
 * Lets the signed-in user change their password, and sends a forgotten password either to phone
 * binding or to a fragment page. onCreate inflates the binding and wires the buttons through
 * setupViews. When the launching intent carries a package name, it then syncs the account given in
 * the intent extras. The submit button checks the three inputs locally before calling
 * UserRepositoryImpl.changePassword, and only a success callback updates UserSession and closes
 * the screen.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.activities.BaseFragmentActivity
import unnamed.ActivityModifPasswordBinding
import unnamed.Constants
import unnamed.GameRepository
import unnamed.ApiListener
import unnamed.LocalAccountHelper
import unnamed.RemoteAccountHelper
import unnamed.StatusBarUtils
import unnamed.UserRepositoryImpl
import unnamed.UserSession
import unnamed.isLoggedIn
import unnamed.showToast
import unnamed.startActivityWithExtras

class ModifPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModifPasswordBinding

    private fun setupViews() {
        binding.mTitle.tvTitle.setText("修改密码")
        binding.mTitle.back.setOnClickListener {
            finish()
        }

        // Fetches the user center first, so the route follows the current phone field: an empty
        // value or the "未绑定" marker opens BindPhoneActivity with the phone type, and any other
        // value opens BaseFragmentActivity on page 12.
        binding.forgetPassword.setOnClickListener {
            GameRepository.getUserCenter { val bean = this
                if (bean.user.phone.isEmpty() || bean.user.phone == "未绑定") {
                    showToast("请绑定手机号")
                    startActivityWithExtras(
                        this@ModifPasswordActivity,
                        BindPhoneActivity::class.java,
                        Constants.typeKey() to Constants.phoneType()
                    )
                } else {
                    startActivityWithExtras(
                        this@ModifPasswordActivity,
                        BaseFragmentActivity::class.java,
                        Constants.pageKey to 12
                    )
                }
            }
        }

        binding.submit.setOnClickListener {
            // All three fields are trimmed before checking, so "  12345 " counts as five
            // characters and fails the length rule below.
            val oldPassword = binding.oldPw.text.toString().trim()
            val newPassword = binding.newPw.text.toString().trim()
            val repeatPassword = binding.repw.text.toString().trim()

            // Checks run in this order and stop at the first failure, each with its own toast. For
            // example, an old password "abc123" with new and repeat "abc123" passes every length
            // and match check and is rejected only by the last one.
            if (oldPassword.length < 6) {
                Toast.makeText(this, "旧密码不能小于6位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword.length < 6) {
                Toast.makeText(this, "新密码不能小于6位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (repeatPassword.length < 6) {
                Toast.makeText(this, "重复密码不能小于6位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword != repeatPassword) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (oldPassword == newPassword) {
                Toast.makeText(this, "新旧密码不能相同", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            UserRepositoryImpl.changePassword(oldPassword, newPassword, repeatPassword, object : ApiListener {
                override fun onSuccess(bean: Any) {
                    Toast.makeText(this@ModifPasswordActivity, bean as String, Toast.LENGTH_SHORT).show()
                    // The session stores the new password only after the server accepts it. On
                    // error the screen stays open showing the message, and the stored password is
                    // unchanged.
                    UserSession.password = newPassword
                    finish()
                }

                override fun onError(error: String) {
                    Toast.makeText(this@ModifPasswordActivity, error, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews runs, since every listener there reads from it.
        binding = ActivityModifPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        setupViews()

        val pkg = intent.getStringExtra("packageName")
        val name = intent.getStringExtra("userName")
        val pwd = intent.getStringExtra("userPwd")
        val avatar = intent.getStringExtra("userIcon")
        val nickName = intent.getStringExtra("userNickName")

        // Sync happens only when the intent names a package. With nobody logged in, the passed
        // account is synced locally; with a different user logged in, it is synced remotely. A
        // matching user name leads to no sync, and both calls pass empty completion callbacks.
        if (pkg != null) {
            if (!isLoggedIn()) {
                LocalAccountHelper.syncAccount(
                    this, this,
                    username = name.toString(),
                    nickname = nickName.toString(),
                    avatar = avatar.toString(),
                    pwd = pwd.toString()
                ) {}
            } else if (UserSession.getUserName() != name) {
                RemoteAccountHelper.syncAccount(
                    this, this,
                    username = name.toString(),
                    nickname = nickName.toString(),
                    avatar = avatar.toString(),
                    pwd = pwd.toString()
                ) {}
            }
        }
    }
}
