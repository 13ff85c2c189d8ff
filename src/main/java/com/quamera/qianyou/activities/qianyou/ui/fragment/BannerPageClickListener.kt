/*
 * Opens a game when a page of the slide banner is clicked, passing the gid of the item.slide entry
 * at the clicked position to AppUtils.openGame.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import com.tellerel.core.http.bean.HomeBeans
import com.quamera.qianyou.utils.AppUtils
import com.zhpan.bannerview.BannerViewPager

class BannerPageClickListener(
    private val adapterNew: HomeRecomOpenFragment.AdapterNew,
    private val item: HomeBeans
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        AppUtils.openGame(adapterNew.context, item.slide[position].gid)
    }

}
