/*
 * Opens the detail screen for one HuaZhiList item when its view is clicked.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.view.View
import com.tellerel.core.http.bean.HuaZhiList
import com.quamera.qianyou.utils.AppUtils

internal class SortAdapterFiveClickListener(private val adapter: HomeRecomOpenFragment.SortAdapterFive, private val item: HuaZhiList) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The context comes from the owning adapter and the target from the item's id; v is
        // ignored.
        AppUtils.openDetail(adapter.context, item.id)
    }
}
