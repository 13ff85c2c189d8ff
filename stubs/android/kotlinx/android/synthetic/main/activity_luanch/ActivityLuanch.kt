// Stand-in for the kotlin-android-extensions accessors of layout activity_luanch (the plugin is
// gone from Kotlin): each view of the layout, looked up by its id.
package kotlinx.android.synthetic.main.activity_luanch

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.quamera.qianyou.R

val Activity.imgs: ImageView
    get() = findViewById(R.id.imgs)

val Activity.daojishi: TextView
    get() = findViewById(R.id.daojishi)
