// Stand-in for the kotlin-android-extensions accessors of layout activity_main_open (the plugin is
// gone from Kotlin): each view of the layout, looked up by its id.
package kotlinx.android.synthetic.main.activity_main_open

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.R

val Activity.navigation: BottomNavigationView
    get() = findViewById(R.id.navigation)
