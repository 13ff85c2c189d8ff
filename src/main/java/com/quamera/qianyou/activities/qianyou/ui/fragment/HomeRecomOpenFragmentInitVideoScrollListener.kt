/*
 * Auto-plays video in a RecyclerView once: the first time scrolling stops with the visible rows
 * inside positions 4 to 6, it passes that range and R.id.jzvideo_home to VideoPlayHelper.autoPlay.
 * Both the played flag and the layout manager come through Refs owned by the caller.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.JzvdHelper as VideoPlayHelper
import kotlin.jvm.internal.Ref

/** 列表停止滚动时，自动播放可见范围内的视频（只播放一次） */
class HomeRecomOpenFragmentInitVideoScrollListener(private val firstInto: Ref.BooleanRef, private val layoutManager: Ref.ObjectRef<XLinearLayoutManager>) : RecyclerView.OnScrollListener() {

    /**
     * State 0 is idle. For example, visible rows 4 to 6 pass the check, while 3 to 6 or 4 to 7 do
     * not.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)




        //newState==0  意味着处于静止状态
        if (newState == 0) {
            // 只有静止了，我们才去执行自动播放可以显示的播放器


            if (layoutManager.element.findFirstVisibleItemPosition() >= 4 &&
                    layoutManager.element.findLastVisibleItemPosition() <= 6) {
                //只在一次静止状态实现滚动播放
                if (!firstInto.element) {


                    // This branch runs only while the flag is false, so this sets it true before
                    // playing and blocks every later stop.
                    firstInto.element= !firstInto.element
                    VideoPlayHelper.autoPlay(recyclerView, R.id.jzvideo_home, layoutManager.element.findFirstVisibleItemPosition(), layoutManager.element.findLastVisibleItemPosition())
                }
            }



        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)




    }

}
