package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The loading dialog, one at a time in currentDialog, and the error dialog.
 */
object DialogUtil {

    fun showLoading(context: Context, text: String) {
        currentDialog = context.loading().apply { setTitle(text) }
    }

    fun dismissLoading() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun showErrorDialog(activity: Activity, title: String, message: String, onOk: () -> Unit) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton("确定") { _, _ -> onOk() }.show()
    }
}
