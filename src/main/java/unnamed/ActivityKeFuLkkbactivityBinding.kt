package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tellerel.core.R

/** View binding of activity_ke_fu_lkkbactivity, with its title bar. */
class ActivityKeFuLkkbactivityBinding private constructor(val root: View) {
    class TitleLayout(root: View) {
        val mTitle: TextView = root.findViewById(R.id.mTitle)
        val backBtn: TextView = root.findViewById(R.id.backBtn)
    }

    val mTitleLayout = TitleLayout(root)
    val qqCopyBtn: TextView = root.findViewById(R.id.qqCopyBtn)
    val kefuBtn: TextView = root.findViewById(R.id.kefuBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityKeFuLkkbactivityBinding(inflater.inflate(R.layout.activity_ke_fu_lkkbactivity, null))
    }
}
