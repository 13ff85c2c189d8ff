/*
 * Shows a paged list of games for one category, with pull-to-refresh and load-more. On view
 * creation it fetches the categories, picks the first one, loads its first page and then opens the
 * category dialog by simulating a click on tuijian. Picking a category in that dialog reloads page
 * one. A page-one load replaces the adapter and load-more appends to it; both use categoryId, page
 * and maxPage, which each response overwrites.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.listeners.ResultListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quamera.qianyou.R
import com.tellerel.core.activities.KeFuLKKBActivity as ContactServiceActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.GameQianYouActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.dialog.showSortGameDialog
import com.quamera.qianyou.fragments.AppBaseFragment
import unnamed.ApiClient
import com.tellerel.core.http.bean.GameLeftBean
import com.tellerel.core.http.bean.GameLeftBeanItem
import com.tellerel.core.http.bean.RightData
import com.quamera.qianyou.utils.ActivityLauncher
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.quamera.qianyou.utils.AppUtils

class SortNewFragment : AppBaseFragment(), ResultListener {

    private fun initTopMenu() {

        requireView().findViewById<LinearLayout>(R.id.tuijian).setOnClickListener {

            val ctx = context;
            if (ctx != null) {
                // The dialog lists leftItems, and its callback gets the chosen category id, which
                // becomes categoryId before page one of that category loads.
                showSortGameDialog(ctx,leftItems){
                        categoryId = it
                    loadBottomList(it,1)
                }

            }
        }


        // The callback runs with the category list as its receiver, so this[0] is the first
        // category; an empty list would fail here.
        ApiClient.HomeRepository.getLeftList {

            val gameLeftBeanItem: GameLeftBeanItem = this[0]

            // 获取颜色
            gameLeftBeanItem.color = requireActivity().resources.getColor(R.color.blue)
            gameLeftBeanItem.bgcolor = requireActivity().resources.getColor(R.color.bg_f7)
            categoryId = gameLeftBeanItem.id
            loadBottomList(categoryId, 1)
            // leftItems is set before clickRecommend so the dialog opened by that click shows the
            // fetched categories, not the empty initial GameLeftBean.
            leftItems = this
            clickRecommend()
        }


    }

    /**
     * callOnClick only runs the listener set in initTopMenu, so this must come after that listener
     * is registered.
     */
    fun clickRecommend(){
        requireView().findViewById<LinearLayout>(R.id.tuijian).callOnClick()
    }
    private fun initGiftClick() {


        // Opens ContactServiceActivity (KeFuLKKBActivity imported under that alias).
        requireView().findViewById<LinearLayout>(R.id.goto_gift).setOnClickListener {
          ActivityLauncher.startActivity(requireActivity(),ContactServiceActivity::class.java)
        }
    }

    var tabIndex = 0



    var linearLayoutManager = XLinearLayoutManager(context)


    /**
     * page and maxPage are replaced by the response's p and max_p after every load.
     */
    var page = 1

    var maxPage = 1

    /**
     * Stays 1 until the category list arrives or the dialog picks a category.
     */
    var categoryId: Int = 1

    var bottomAdapter: BottomAdapter?= null

    private fun loadBottomList(type:Int , pageNO:Int){
        ApiClient.HomeRepository.getRightList(type,pageNO) {
            // A new adapter on each page-one load drops the old rows; load-more appends to this
            // instance, so a page-one load must finish before load-more runs.
            bottomAdapter = BottomAdapter(R.layout.gift_xml_tjh, data)
            requireView().findViewById<RecyclerView>(R.id.right) . layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.right).adapter= bottomAdapter

            bottomAdapter!!.notifyDataSetChanged()
            // Ends the pull-to-refresh spinner started by the listener set in onViewCreated.
            requireView().findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()


            page = p
            maxPage = max_p

            bottomAdapter?.let { adapter ->
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                        // Passes the id of the item at the tapped position in this response's data
                        // as "gid".
                        ActivityLauncher.startActivity(requireActivity(), GameQianYouActivity::class.java,"gid" to  data[position].id)

                    }
                })
            }
        }
    }

    var leftItems = GameLeftBean()
    private fun initLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.root).setOnLoadMoreListener(OnLoadMoreListener {



            // If the last response set page 2 and maxPage 3, page 2 is requested; if page became 4
            // with maxPage 3, only the toast shows. Both branches call finishLoadMore so the
            // footer stops spinning.
            if (page <= maxPage) {
                ApiClient.HomeRepository.getRightList(categoryId, page
                ) {

                    page = p
                    maxPage = max_p
                    // Appends to the adapter made by loadBottomList; the !! fails if no page-one
                    // load has finished yet.
                    bottomAdapter!!.addData(data)
                    requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
                }
            } else {
                AppUtils.toast("没有更多了")
                requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sort_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
initGiftClick()
        initTopMenu()
        // Pull-to-refresh reloads page one of the current categoryId, which also resets page and
        // maxPage.
        requireView().findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener(OnRefreshListener {
loadBottomList(this.categoryId, 1)
        })


        initLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class BottomAdapter: BaseQuickAdapter<RightData, BaseViewHolder> {

        constructor(layoutResId: Int, beans: MutableList<RightData>) : super(layoutResId, beans)

        /**
         * Each row shows the name passed through AppUtils.formatText, the type text and the icon
         * loaded by Glide.
         */
        override fun convert(helper: BaseViewHolder, item: RightData) {
            helper.setText(R.id.title_content, AppUtils.formatText(item.name))
                .setText(R.id.category, item.type)
            Glide.with(context)
                .load(item.icon) .into(helper.getView<ImageView>(R.id.list_icon))
        }
    }
}
