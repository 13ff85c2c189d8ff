package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tellerel.core.MyApplication

/** Puts [text] on the clipboard. */
fun copyToClipboard(text: String) {
    val clipboard = MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
