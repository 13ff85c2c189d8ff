package com.quamera.qianyou

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.PointDetailAdapter

/** The pages of the points-detail and bill tabs (PointDetailTabAdapter), and what a finger does on them. */
object TabLists {
    fun page(activity: Activity, tab: Int): View = activity.findViewById<ViewPager>(R.id.viewPager).getChildAt(tab)

    /** The page's SmartRefreshLayout, which a finger drags. */
    fun layout(page: View): SmartRefreshLayout = page.findViewById(R.id.root)

    private fun adapter(page: View) = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as PointDetailAdapter

    fun names(page: View) = adapter(page).data.map { it.title }

    /** The text of the first row's amount, as the list shows it. */
    fun firstAmount(page: View) = page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.tvPoint).text
}
