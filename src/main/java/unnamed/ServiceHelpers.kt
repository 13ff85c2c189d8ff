package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Copies [text] to the clipboard. */
fun copyToClipboard(text: String) = text.copy()

/** Hands a link that the app doesn't open itself (another scheme) to the app that does. */
fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
