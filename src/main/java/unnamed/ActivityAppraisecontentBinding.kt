/*
 * Holds the views of the activity_appraisecontent layout, each found by id once when the binding
 * is built. Instances come only from the two inflate functions, because the constructor is
 * private. Every field has a non-null declared type, so a missing id or a view of another type
 * makes construction throw.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.sackcentury.shinebuttonlib.ShineButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** View binding of activity_appraisecontent. */
class ActivityAppraisecontentBinding private constructor(val root: View) {
    val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    val tvName: TextView = root.findViewById(R.id.tvName)
    val ratBar: RatingBar = root.findViewById(R.id.ratBar)
    val comTime: TextView = root.findViewById(R.id.comTime)
    val summary: TextView = root.findViewById(R.id.summary)
    val appraiseUser: TextView = root.findViewById(R.id.appraiseUser)
    /**
     * The layout has two count rows and two ShineButtons, suffixed Top and Bot; they are separate
     * views, so updating one leaves its twin unchanged.
     */
    val pinglunNum: TextView = root.findViewById(R.id.pinglunNum)
    val zanNum: TextView = root.findViewById(R.id.zanNum)
    val shineBtnTop: ShineButton = root.findViewById(R.id.shineBtnTop)
    val tvReplyCount: TextView = root.findViewById(R.id.tvReplyCount)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refreshLayout)
    val appraiseRecycler: RecyclerView = root.findViewById(R.id.appraiseRecycler)
    val pinglunNumBot: TextView = root.findViewById(R.id.pinglunNumBot)
    val zanNumBot: TextView = root.findViewById(R.id.zanNumBot)
    val shineBtnBot: ShineButton = root.findViewById(R.id.shineBtnBot)
    val reply: TextView = root.findViewById(R.id.reply)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityAppraisecontentBinding(inflater.inflate(R.layout.activity_appraisecontent, null))

        // With attachToParent true, LayoutInflater returns parent itself, so root becomes parent
        // and the lookups search its whole subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityAppraisecontentBinding(inflater.inflate(R.layout.activity_appraisecontent, parent, attachToParent))
    }
}
