/*
 * Opens the detail screen for one KaPaiList item when its view is clicked.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.view.View
import com.tellerel.core.http.bean.KaPaiList
import com.quamera.qianyou.utils.AppUtils

internal class SortAdapterThreeClickListener(private val adapter: HomeRecomOpenFragment.SortAdapterThree, private val item: KaPaiList) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The context comes from the owning adapter and the target from the item's id; v is
        // ignored.
        AppUtils.openDetail(adapter.context, item.id)
    }
}
