/*
 * Handles child clicks in the top banner list: a click on the banner_img view opens
 * HomeContentActivity with the tapped entry's type and the banner section's title, passed as
 * "type" and "title" pairs.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.HomeContentActivity
import com.tellerel.core.http.bean.HomeBeans
import com.quamera.qianyou.utils.ActivityLauncher

class BannerItemClickListener(
    private val adapterNew: HomeRecomOpenFragment.AdapterNew,
    private val item: HomeBeans
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on other child view ids are ignored. The position indexes item.banner_top.list
        // directly, so it must be in range for that list.
        when(view.id){
            R.id.banner_img->ActivityLauncher.start(adapterNew.context,
                HomeContentActivity::class.java,
                "type" to item.banner_top.list[position].type,
                "title" to item.banner_top.title)
        }
    }

}
