/*
 * Binds the views of activity_bill, including a title bar whose two views are looked up inside
 * their own included view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.google.android.material.tabs.TabLayout

/** View binding of activity_bill. */
class ActivityBillBinding private constructor(val root: View) {
    /**
     * The title bar's children are searched only under the mTitle view, so the same ids elsewhere
     * in the layout are not matched.
     */
    val mTitle = MTitle(root.findViewById(R.id.mTitle))
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val tvPoint: TextView = root.findViewById(R.id.tvPoint)
    val tvSummary: TextView = root.findViewById(R.id.tvSummary)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)

    class MTitle(val root: View) {
        val back: TextView = root.findViewById(R.id.back)
        val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    }

    companion object {
        /**
         * With no parent, the top view's layout_ attributes yield no layout params until the view
         * is added somewhere.
         */
        fun inflate(inflater: LayoutInflater) = ActivityBillBinding(inflater.inflate(R.layout.activity_bill, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityBillBinding(inflater.inflate(R.layout.activity_bill, parent, attachToParent))
    }
}
