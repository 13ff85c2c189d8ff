/*
 * Holds the views of activity_user_data, each found once by id when the binding is built. The
 * constructor is private, so instances come only from the two inflate functions.
 */
package com.calnerix.appb.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnerix.appb.R

/** View binding of activity_user_data. */
class ActivityUserDataBinding private constructor(val root: View) {
    /**
     * These properties are non-null. An id missing from the inflated layout makes the constructor
     * throw a null error instead of leaving a null field.
     */
    val roots: SwipeRefreshLayout = root.findViewById(R.id.roots)
    val petNameRl: LinearLayout = root.findViewById(R.id.petNameRl)
    val petName: TextView = root.findViewById(R.id.petName)
    val genderRl: LinearLayout = root.findViewById(R.id.genderRl)
    val gender: TextView = root.findViewById(R.id.gender)
    val name: TextView = root.findViewById(R.id.name)
    val tvBirthDay: TextView = root.findViewById(R.id.tvBirthDay)
    val tvEmail: TextView = root.findViewById(R.id.tvEmail)
    val shiming: LinearLayout = root.findViewById(R.id.shiming)
    val tvShiming: TextView = root.findViewById(R.id.tvShiming)
    val bindPhoneRl: LinearLayout = root.findViewById(R.id.bindPhoneRl)
    val bindPhoneTxt: TextView = root.findViewById(R.id.bindPhoneTxt)
    val modifyPasswordRl: TextView = root.findViewById(R.id.modifyPasswordRl)
    val logOffRl: TextView = root.findViewById(R.id.logOffRl)
    val logoutBtn: Button = root.findViewById(R.id.logoutBtn)

    companion object {
        // This version inflates with no parent. The layout's root therefore gets no layout
        // parameters from a container.
        fun inflate(inflater: LayoutInflater) = ActivityUserDataBinding(inflater.inflate(R.layout.activity_user_data, null))

        // Use this version when a container exists. Its layout parameters then apply, and
        // attachToParent decides whether the inflater adds the view to it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActivityUserDataBinding(inflater.inflate(R.layout.activity_user_data, parent, attachToParent))
    }
}
