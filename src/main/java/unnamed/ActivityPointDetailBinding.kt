/*
 * Binds activity_point_detail: a title bar in its own nested class, a TabLayout and a ViewPager.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.google.android.material.tabs.TabLayout

/** View binding of activity_point_detail. */
class ActivityPointDetailBinding private constructor(val root: View) {
    val mTitle = MTitle(root.findViewById(R.id.mTitle))
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)

    class MTitle(val root: View) {
        // ivBack is a TextView despite its prefix; the view under this id must match the declared
        // type, not the name.
        val ivBack: TextView = root.findViewById(R.id.ivBack)
        val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityPointDetailBinding(inflater.inflate(R.layout.activity_point_detail, null))

        /**
         * With attachToParent true, root is parent, not the inflated layout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityPointDetailBinding(inflater.inflate(R.layout.activity_point_detail, parent, attachToParent))
    }
}
