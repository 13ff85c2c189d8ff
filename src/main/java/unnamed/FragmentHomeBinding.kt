/*
 * Binds the home layout. The title bar is wrapped in Title, whose search field is looked up inside
 * the title bar rather than across the whole root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R

/** View binding of fragment_home: the title bar with its search box, and the section list. */
class FragmentHomeBinding private constructor(val root: View) {
    val mTitle = Title(root.findViewById(R.id.mTitle))
    val mRecycler: RecyclerView = root.findViewById(R.id.mRecycler)

    class Title(val titleBar: View) {
        // Searching from titleBar keeps this lookup within that view.
        val homeSearchzm: EditText = titleBar.findViewById(R.id.homeSearchzm)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
