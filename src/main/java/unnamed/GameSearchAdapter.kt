/*
 * List adapter for game role entries that can be narrowed by game name. setData stores the full
 * list, which the Filter scans on each query; publishResults then replaces the adapter's data with
 * the matches and redraws. Every item is cast to Small.Data, so other BaseNode types fail with
 * ClassCastException.
 */
package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Small
import com.tellerel.core.R

class GameSearchAdapter(layout: Int, beans: ArrayList<BaseNode>) :
    BaseQuickAdapter<BaseNode, BaseViewHolder>(layout, beans), Filterable {
    private var allItems: ArrayList<BaseNode> = ArrayList()
    private var filteredItems: ArrayList<BaseNode> = ArrayList()

    /**
     * Filtering only sees lists passed here, not the constructor's beans, so call this before
     * filtering; both fields then share the same list object.
     */
    fun setData(list: ArrayList<BaseNode>) {
        allItems = list
        filteredItems = list
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        val data = item as Small.Data
        // Renders the name, the role in parentheses, then the level followed by 级, e.g.
        // Game(Hero)30级.
        helper.setText(android.R.id.text1, "${data.gname}(${data.role_name})${data.level}级")
            .setTextColor(android.R.id.text1, context.resources.getColor(R.color.font_33))
        helper.getView<TextView>(android.R.id.text1).typeface = Typeface.DEFAULT_BOLD
        helper.getView<TextView>(android.R.id.text1).gravity = Gravity.CENTER
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults? {
                val charString = charSequence.toString()
                // An empty query restores the full list.
                filteredItems = if (charString.isEmpty()) {
                    allItems
                } else {
                    val filteredList = ArrayList<BaseNode>()
                    for (node in allItems) {
                        // Case-sensitive substring match on gname only: query "ab" keeps "Tab" but
                        // not "TAB".
                        if ((node as Small.Data).gname.contains(
                                charString,
                                ignoreCase = false
                            )
                        ) {
                            filteredList.add(node)
                        }
                    }
                    filteredList
                }
                val results = FilterResults()
                results.values = filteredItems
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                filteredItems = filterResults.values as ArrayList<BaseNode>

                setNewData(filteredItems)

                notifyDataSetChanged()
            }
        }
    }
}
