package unnamed

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * Unbinds the user's phone: a code is sent to [phone], and the code typed in the dialog confirms
 * the unbinding; [listener] hears the result.
 */
fun unbindPhone(activity: Activity, listener: ApiListener, phone: String) {
    var sessionId = ""
    val code = EditText(activity).apply { hint = "请输入验证码" }
    UserRepositoryImpl.sendMobileCode(phone, 3, object : ApiListener {
        override fun onSuccess(data: Any) {
            sessionId = data.toString()
            showToast("验证码已发送至$phone")
        }

        override fun onError(message: String) {
            showToast(message)
        }
    })
    AlertDialog.Builder(activity).setTitle("解绑手机号")
        .setView(LinearLayout(activity).apply { setPadding(48, 24, 48, 0); addView(code) })
        .setNegativeButton("取消", null)
        .setPositiveButton("解绑") { _, _ ->
            UserRepositoryImpl.unbindPhone(phone, code.text.toString().trim(), sessionId, listener)
        }.show()
}
