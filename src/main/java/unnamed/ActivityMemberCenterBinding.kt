/*
 * Holds the member centre's views of activity_member_center as a ViewDataBinding subclass,
 * together with a bean slot for its data. Unlike the view bindings, its constructor is public.
 * Setting bean only stores the value; nothing in this class reads it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R

/** Data binding of activity_member_center. */
class ActivityMemberCenterBinding(root: View) : ViewDataBinding(root) {
    val backButton: TextView = root.findViewById(R.id.backButton)
    val vipRv: RecyclerView = root.findViewById(R.id.vipRv)
    val botRv: RecyclerView = root.findViewById(R.id.botRv)
    val submitButton: Button = root.findViewById(R.id.submitButton)

    /** The member centre's data; the lists are filled by the screen. */
    var bean: com.tellerel.core.http.bean.SaveMoneyBean? = null

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMemberCenterBinding(inflater.inflate(R.layout.activity_member_center, null))

        /**
         * When attachToParent is true, the inflater hands back parent, so the lookups run over
         * parent's subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityMemberCenterBinding(inflater.inflate(R.layout.activity_member_center, parent, attachToParent))
    }
}
