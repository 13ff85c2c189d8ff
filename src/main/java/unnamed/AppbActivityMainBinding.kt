package unnamed

import android.view.LayoutInflater
import android.view.View
import com.calnerix.appb.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding of appb_activity_main: the tab content and the bottom navigation. */
class AppbActivityMainBinding private constructor(val root: View) {
    val navigation: BottomNavigationView = root.findViewById(R.id.navigation)

    companion object {
        fun inflate(inflater: LayoutInflater) = AppbActivityMainBinding(inflater.inflate(R.layout.appb_activity_main, null))
    }
}
