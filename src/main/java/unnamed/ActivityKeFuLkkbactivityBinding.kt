/*
 * Binds activity_ke_fu_lkkbactivity, with its title bar wrapped in TitleLayout and its two buttons
 * held as plain Views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tellerel.core.R

/** View binding of activity_ke_fu_lkkbactivity. */
class ActivityKeFuLkkbactivityBinding private constructor(val root: View) {
    /**
     * mTitle and backBtn are sought only inside the mTitleLayout view, and that lookup must
     * succeed first.
     */
    val mTitleLayout = TitleLayout(root.findViewById(R.id.mTitleLayout))
    val qqCopyBtn: View = root.findViewById(R.id.qqCopyBtn)
    val kefuBtn: View = root.findViewById(R.id.kefuBtn)

    class TitleLayout(val root: View) {
        val mTitle: TextView = root.findViewById(R.id.mTitle)
        val backBtn: View = root.findViewById(R.id.backBtn)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityKeFuLkkbactivityBinding(inflater.inflate(R.layout.activity_ke_fu_lkkbactivity, null))
    }
}
