/*
 * Builds the sale form in code and sends its trimmed fields to TradeApiImpl.publishPost. The
 * screen closes only once the post succeeds.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import unnamed.ApiListener
import unnamed.TradeApiImpl
import unnamed.showToast

/** 我要卖号: puts a small account up for sale; the deal waits for review. */
class SmallToSellJYActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        // Each field is added to the form as it is made, so the call order below is the on-screen
        // order.
        fun field(hint: String) = EditText(this).apply { this.hint = hint; form.addView(this) }
        val game = field("游戏名称")
        val server = field("区服")
        val title = field("标题")
        val content = field("账号描述")
        // The field accepts only digits and a decimal point, yet the price still goes out as the
        // trimmed text.
        val money = field("售价（元）").apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        val submit = Button(this).apply { text = "提交审核"; form.addView(this) }
        setContentView(form)
        submit.setOnClickListener {
            // Arguments are positional: the description text fills both the second and third
            // slots, and the empty strings and the 1 are passed as they are.
            TradeApiImpl.publishPost(title.text.toString().trim(), content.text.toString().trim(), content.text.toString().trim(),
                game.text.toString().trim(), server.text.toString().trim(), "", "", "", "", money.text.toString().trim(), 1,
                object : ApiListener {
                    override fun onSuccess(data: Any) {
                        showToast(data)
                        finish()
                    }

                    override fun onFail() = showToast("发布失败")

                    override fun onError(message: String) = showToast(message)
                })
        }
    }
}
