/*
 * Shows each tag string as the text of one row.
 */
package unnamed

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A game's tags, one chip each. */
class TagAdapter(layout: Int, tags: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layout, tags.toMutableList()) {
    /**
     * Casts the row's root to TextView, so layout's root must be one.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
