/*
 * Shows the user's bound real-name record and lets them submit a name and identity number to
 * unbind it. The bound values are fetched once, when the screen opens. The submit button reaches
 * GameRepository only when both fields hold text, and the screen closes after the success
 * callback.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityUnBindCardBinding
import unnamed.GameRepository
import unnamed.StatusBarUtils
import unnamed.showToast

class UnBindCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUnBindCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this, true)

        binding = ActivityUnBindCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // 获取已绑定的实名信息
        GameRepository.getUserCards {
            // Filled asynchronously; until the callback runs, this code has not set either label.
            binding.realName1.text = "真实姓名（${data.name}）"
            binding.cardNumber1.text = "身份证号（${data.idcard}）"
        }

        // 设置提交按钮点击事件
        binding.submitBtn.setOnClickListener {
            // If either field is empty, a toast is shown and no request is sent.
            if (binding.name.length() == 0 || binding.number.length() == 0) {
                showToast("姓名/身份证不能为空")
            } else {
                GameRepository.submitCardNumbers(
                    binding.name.text.toString(),
                    binding.number.text.toString()
                ) {
                    showToast("解绑成功")
                    // The screen closes only inside the success callback, so it stays open if that
                    // callback never runs.
                    finish()
                }
            }
        }
    }


}
