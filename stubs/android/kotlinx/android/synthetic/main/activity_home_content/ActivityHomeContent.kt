// Stand-in for the kotlin-android-extensions accessors of layout activity_home_content (the plugin is
// gone from Kotlin): each view of the layout, looked up by its id.
package kotlinx.android.synthetic.main.activity_home_content

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import com.quamera.qianyou.uis.TitleView

val Activity.titleView: TitleView
    get() = findViewById(R.id.titleView)

val Activity.bj_img: ImageView
    get() = findViewById(R.id.bj_img)

val Activity.title_content: TextView
    get() = findViewById(R.id.title_content)

val Activity.lin_bk: View
    get() = findViewById(R.id.lin_bk)

val Activity.game_recyclerview: RecyclerView
    get() = findViewById(R.id.game_recyclerview)
