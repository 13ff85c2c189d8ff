package unnamed

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * Recycles a small account for [pay]: a code goes to the user's [phone], and the code typed in the
 * dialog confirms the recycling; [done] runs once the server has accepted it.
 */
object RecoverPay {
    fun pay(activity: Activity, phone: String, gameId: String, pay: String, done: () -> Unit) {
        GameRepository.getRecoverCodeByPhone(phone) {
            val sent = data
            val code = EditText(activity).apply { hint = "请输入短信验证码" }
            AlertDialog.Builder(activity).setTitle("回收小号").setMessage("验证码已发送至$phone")
                .setView(LinearLayout(activity).apply { setPadding(48, 24, 48, 0); addView(code) })
                .setNegativeButton("取消", null)
                .setPositiveButton("确认回收") { _, _ ->
                    GameRepository.submitPayment(gameId, pay, sent, code.text.toString().trim()) {
                        showToast(message)
                        if (this.code == 1) done()
                    }
                }.show()
        }
    }
}
