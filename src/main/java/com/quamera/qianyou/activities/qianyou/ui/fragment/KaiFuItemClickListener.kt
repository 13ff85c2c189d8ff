/*
 * Opens a game when the linear_game child of a kaifu list row is clicked, using that row's
 * game_id. Clicks on other child views do nothing.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quamera.qianyou.R
import com.tellerel.core.http.bean.HomeBeans
import com.quamera.qianyou.utils.AppUtils

class KaiFuItemClickListener(
    private val adapterNew: HomeRecomOpenFragment.AdapterNew,
    private val item: HomeBeans
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(view.id==R.id.linear_game){
            // The position indexes item.kaifu.list directly, so it must be in range for that list.
            AppUtils.openGame(adapterNew.context,item.kaifu.list[position].game_id)
        }
    }

}
