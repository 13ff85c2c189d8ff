/*
 * Binds the fragment_appraise layout and finds each view once, at construction, so the fragment
 * reads them as fields. inflate has a form without a parent and a form that takes the fragment's
 * container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** View binding of fragment_appraise. */
class FragmentAppraiseBinding private constructor(val root: View) {
    val gradeNum: TextView = root.findViewById(R.id.gradeNum)
    /**
     * myProgress through myProgress4 are five separate bars, each fetched by its own id.
     */
    val myProgress: ProgressBar = root.findViewById(R.id.myProgress)
    val myProgress1: ProgressBar = root.findViewById(R.id.myProgress1)
    val myProgress2: ProgressBar = root.findViewById(R.id.myProgress2)
    val myProgress3: ProgressBar = root.findViewById(R.id.myProgress3)
    val myProgress4: ProgressBar = root.findViewById(R.id.myProgress4)
    val pingfenRule: TextView = root.findViewById(R.id.pingfenRule)
    val appraiseButton: Button = root.findViewById(R.id.appraiseButton)
    val firstPinglun: TextView = root.findViewById(R.id.firstPinglun)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refreshLayout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // With a null parent, the root's XML layout parameters are not applied.
        fun inflate(inflater: LayoutInflater) = FragmentAppraiseBinding(inflater.inflate(R.layout.fragment_appraise, null))

        // From onCreateView, pass attachToParent as false, since the fragment manager attaches the
        // returned view itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAppraiseBinding(inflater.inflate(R.layout.fragment_appraise, parent, attachToParent))
    }
}
