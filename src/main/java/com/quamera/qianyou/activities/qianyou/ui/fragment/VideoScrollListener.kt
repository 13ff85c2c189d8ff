/*
 * Drives autoplay in a video list from scroll events. When scrolling settles, either the last
 * item's player is started, if that item is fully visible, or a range of visible positions goes to
 * VideoPlayHelper.playRange. Horizontal scrolling updates the helper's play range while it
 * happens. Range positions come from the manager held in videoLayoutManager, while the last-item
 * check uses the recycler's own layout manager.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.MyRecyclerView
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.JzvdHelper as VideoPlayHelper
import kotlin.jvm.internal.Ref

/**
 * When scrolling stops, plays the video in view. videoLayoutManager.element must hold an
 * XLinearLayoutManager, or the !! casts throw.
 */
class VideoScrollListener(
    private val tuijianRecycler: MyRecyclerView,
    private val videoLayoutManager: Ref.ObjectRef<*>
) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(tuijianRecycler, newState)
            // The nullable cast gives null when no layout manager is set, and the !! below then
            // throws. A layout manager that is not a LinearLayoutManager makes the cast itself
            // throw.
            val linearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager?
            when (newState) {
                // Only the idle state is handled. Dragging and settling states match no branch and
                // do nothing.
                RecyclerView.SCROLL_STATE_IDLE -> {

                    val first = linearLayoutManager!!.findFirstVisibleItemPosition()
                    val lastFullyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // When the last item is fully visible, that item's player is started by
                    // clicking its start button. The rest of the range is not handled.
                    if (lastFullyVisible == linearLayoutManager.itemCount - 1) {
                        // findViewByPosition returns null when that position has no laid-out view,
                        // and the safe calls then skip the click. A row without jzvideo_home is
                        // skipped the same way.
                        val viewHolder =
                            recyclerView.layoutManager!!.findViewByPosition(lastFullyVisible)

                        val jzvdStd =
                            viewHolder?.findViewById<JzvdStdVolume>(R.id.jzvideo_home)
                        jzvdStd?.startButton?.performClick()
                    } else {
                        // The range starts one past the first visible position. For example, with
                        // positions 3 to 6 visible, playRange receives 4 and 6.
                        VideoPlayHelper.playRange(
                            recyclerView, R.id.jzvideo_home,
                            (videoLayoutManager.element as XLinearLayoutManager?)!!.findFirstVisibleItemPosition() + 1,
                            (videoLayoutManager.element as XLinearLayoutManager?)!!.findLastVisibleItemPosition()
                        )
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only horizontal movement updates the range. A purely vertical scroll has dx = 0 and
            // leaves the range as it was. The 0.2f is passed through as given.
            if (dx != 0) {
                VideoPlayHelper.updatePlayRange(
                    (videoLayoutManager.element as XLinearLayoutManager?)!!.findFirstVisibleItemPosition(),
                    (videoLayoutManager.element as XLinearLayoutManager?)!!.findLastVisibleItemPosition(),
                    0.2f
                )
            }


        }
    }
