/*
 * Builds tab labels. Both functions inflate the same layout, whose root must be a TextView, and
 * set its text to the name of the list item at position. A position outside the list throws
 * IndexOutOfBoundsException.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.gushenge.core.beans.Sort
import com.gushenge.core.beans.UserCenter
import com.tellerel.core.R

object RankTabFactory {
    fun createUserTab(
        context: Context,
        position: Int,
        list: ArrayList<UserCenter.Lists>
    ): TextView {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.game_rank_tab_item, null) as TextView
        view.text = list[position].name
        return view
    }


    fun createSortTab(
        context: Context,
        position: Int,
        list: ArrayList<Sort>
    ): TextView {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.game_rank_tab_item, null) as TextView
        view.text = list[position].name
        return view
    }
}
