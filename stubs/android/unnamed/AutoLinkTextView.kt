// Stand-in for AutoLinkTextView (a TextView that turns links into clickable spans): each URL of
// the text shows as its transformation and reports a tap to onAutoLinkClick.
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

enum class AutoLinkMode { MODE_URL }

class AutoLinkItem(val originalText: String, val transformedText: String)

class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private val modes = HashSet<AutoLinkMode>()
    private val transformations = LinkedHashMap<String, String>()
    private var onClick: ((AutoLinkItem) -> Unit)? = null

    var urlModeColor = currentTextColor

    fun addAutoLinkMode(vararg mode: AutoLinkMode) {
        modes.addAll(mode)
    }

    fun addUrlTransformations(vararg pairs: Pair<String, String>) {
        transformations.putAll(pairs)
    }

    fun onAutoLinkClick(listener: (AutoLinkItem) -> Unit) {
        onClick = listener
        movementMethod = LinkMovementMethod.getInstance()
    }

    @Suppress("SENSELESS_COMPARISON") // TextView's constructor sets the text before these fields exist
    override fun setText(text: CharSequence?, type: BufferType?) {
        // With no transformation added, no URL gets a link here, unlike the library, which finds
        // URLs by pattern and links them anyway.
        if (text == null || transformations == null || transformations.isEmpty() || AutoLinkMode.MODE_URL !in modes) {
            super.setText(text, type)
            return
        }
        var shown = text.toString()
        val items = ArrayList<AutoLinkItem>()
        transformations.forEach { (url, label) ->
            if (shown.contains(url)) {
                shown = shown.replace(url, label)
                items.add(AutoLinkItem(url, label))
            }
        }
        val spannable = SpannableString(shown)
        items.forEach { item ->
            val start = shown.indexOf(item.transformedText)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick?.invoke(item)
                }
            }, start, start + item.transformedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(urlModeColor), start, start + item.transformedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
