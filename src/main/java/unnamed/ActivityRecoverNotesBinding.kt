/*
 * Binds only a TabLayout and a ViewPager of activity_recover_notes, found by id at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.google.android.material.tabs.TabLayout

/** View binding of activity_recover_notes. */
class ActivityRecoverNotesBinding private constructor(val root: View) {
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    /**
     * This class does not link viewpagerVip to tabLayout in any way; the two are just looked up
     * side by side.
     */
    val viewpagerVip: ViewPager = root.findViewById(R.id.viewpagerVip)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityRecoverNotesBinding(inflater.inflate(R.layout.activity_recover_notes, null))

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityRecoverNotesBinding(inflater.inflate(R.layout.activity_recover_notes, parent, attachToParent))
    }
}
