/*
 * Binds the backBtn text, the mListNull text and the mRecycler list of activity_my_deal_yk, each
 * looked up by id once, at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

/** View binding of activity_my_deal_yk. */
class ActivityMyDealYkBinding private constructor(val root: View) {
    val backBtn: TextView = root.findViewById(R.id.backBtn)
    val mListNull: TextView = root.findViewById(R.id.mListNull)
    val mRecycler: RecyclerView = root.findViewById(R.id.mRecycler)

    companion object {
        // Inflates with no parent; this binding has no overload that attaches.
        fun inflate(inflater: LayoutInflater) = ActivityMyDealYkBinding(inflater.inflate(R.layout.activity_my_deal_yk, null))
    }
}
