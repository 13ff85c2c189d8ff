/*
 * Builds a horizontal bar of a back label, a search box prefilled with text and a search label,
 * then adds it to parent with Anko's addBuilt. Both the search label and the keyboard's search key
 * call searchGames on the activity with the trimmed box text; back finishes the activity.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.ViewManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calnerix.appb.activitys.SearchArrActivity
import org.jetbrains.anko.addBuilt
import org.jetbrains.anko.dip

/**
 * The search results' top bar: back, and the search box holding the words searched, which
 * searches again for what is typed in it.
 */
class SearchBar(private val text: String) {

    fun attach(parent: ViewManager, activity: SearchArrActivity) {
        val bar = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dip(8), dip(8), dip(8), dip(8))
            addView(TextView(activity).apply {
                text = "返回"
                setPadding(dip(8), 0, dip(8), 0)
                setOnClickListener { activity.finish() }
            })
            val box = EditText(activity).apply {
                setText(this@SearchBar.text)
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                isSingleLine = true
            }
            // Width 0 with weight 1 gives the box all the width the two labels leave.
            addView(box, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(activity).apply {
                text = "搜索"
                setPadding(dip(8), 0, dip(8), 0)
                setOnClickListener { activity.searchGames(box.text.toString().trim()) }
            })
            box.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) activity.searchGames(box.text.toString().trim())
                // Returning true reports every editor action as handled, whether or not it was the
                // search key.
                true
            }
        }
        parent.addBuilt(bar)
    }
}
