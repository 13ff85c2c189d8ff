// Stand-in for the kotlin-android-extensions accessors of layout fragment_homerecom_open (the
// plugin is gone from Kotlin): each view of the layout, looked up by its id.
package kotlinx.android.synthetic.main.fragment_homerecom_open

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quamera.qianyou.R

val Fragment.srlRoot: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.srlRoot)

val Fragment.rvRecomNew: RecyclerView
    get() = requireView().findViewById(R.id.rvRecomNew)
