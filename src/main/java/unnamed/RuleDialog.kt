package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The recycling rules; [onClose] runs when the user closes them. */
object RuleDialog {
    fun show(activity: Activity, content: String, onClose: () -> Unit) {
        AlertDialog.Builder(activity).setTitle("回收规则").setMessage(content)
            .setPositiveButton("我知道了") { _, _ -> onClose() }.show()
    }
}
