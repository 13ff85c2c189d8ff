/*
 * Shows a KaPaiBean in a three-column grid laid out by a caller-supplied GridLayoutManager, sets
 * the title and message text, and wires loadMore to fetch another list. Each click starts the
 * refresh view and waits 600 ms. It then calls ApiClient.getKaPaiList with the shared page and
 * type cells, redraws the grid and texts, and finishes the refresh. Only the first display uses
 * the caller's manager.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import unnamed.ApiClient
import com.tellerel.core.http.bean.KaPaiBean
import com.tellerel.core.utils.MyView.RefreshView
import kotlin.jvm.internal.Ref

class KaPaiLoadCallbackWithManager(
    private val adapterNew: HomeRecomOpenFragment.AdapterNew,
    private val fragment: HomeRecomOpenFragment,
    private val gameTitle: TextView,
    private val gameContent: TextView,
    private val kapaiRecycler: RecyclerView,
    private val manager: GridLayoutManager,
    private val maxPage: Ref.IntRef,
    private val page: Ref.IntRef,
    private val loadMore: TextView,
    private val lvEatBeans: RefreshView,
    private val type: Ref.IntRef
) : (KaPaiBean) -> Unit {
    override fun invoke(data: KaPaiBean) {
        val listData=data.list
        gameTitle.text=data.title
        gameContent.text=data.msg
        // The caller's manager is used only here. Each reload below swaps in a new
        // GridLayoutManager with three columns, so any settings on the passed manager hold only
        // until the first reload.
        kapaiRecycler.layoutManager=manager
        val adapter=fragment.SortAdapterThree(R.layout.frag_sort_right_item_class,listData)
        kapaiRecycler.adapter=adapter
        // maxPage and page are shared Ref cells, so the caller sees the page values from the
        // latest response.
        maxPage.element = data.max_p
        page.element = data.p
        // setOnClickListener replaces any earlier listener, so repeated invoke calls leave only
        // one handler. Each click still starts its own timer and request.
        loadMore.setOnClickListener {
            lvEatBeans.startRefresh()
            // With the interval equal to the total, onFinish fires once after 600 ms, and the
            // empty onTick has no effect.
            object : CountDownTimer(600, 600) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // page.element is read when the timer fires, so the request uses the page from
                    // the most recent response.
                    ApiClient.getKaPaiList(
                            page.element,
                            type.element
                    ) {
                        val listData=it.list
                        gameTitle.text=it.title
                        gameContent.text=it.msg
                        kapaiRecycler.layoutManager=GridLayoutManager(adapterNew.context,3)
                        val adapter=fragment.SortAdapterThree(R.layout.frag_sort_right_item_class,listData)
                        kapaiRecycler.adapter=adapter
                        maxPage.element = it.max_p
                        // Storing the new p here means the next click's request uses the page
                        // value from this response.
                        page.element = it.p
                        lvEatBeans.finishRefresh()

                    }

                }

            }.start()

        }
    }
}
