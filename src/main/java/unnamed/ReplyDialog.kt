package unnamed

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * A reply to review [zid] (to reply [huifuId] when not empty), addressed to [name]; [sent] runs
 * once the server has taken it.
 */
object ReplyDialog {
    fun show(activity: Activity, name: String, zid: String, huifuId: String, sent: () -> Unit) {
        if (!activity.startLogin()) return
        val text = EditText(activity).apply { hint = "回复@$name" }
        AlertDialog.Builder(activity).setTitle("回复")
            .setView(LinearLayout(activity).apply { setPadding(48, 24, 48, 0); addView(text) })
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                GameRepository.postReply(text.text.toString().trim(), zid, huifuId) {
                    showToast(message)
                    if (code == 1) sent()
                }
            }.show()
    }
}
