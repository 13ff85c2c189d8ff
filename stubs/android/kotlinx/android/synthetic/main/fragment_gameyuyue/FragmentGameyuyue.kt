// Stand-in for the kotlin-android-extensions accessors of layout fragment_gameyuyue (the plugin is
// gone from Kotlin): each view of the layout, looked up by its id.
package kotlinx.android.synthetic.main.fragment_gameyuyue

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quamera.qianyou.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val Fragment.root: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.root)
