/*
 * A two-pane game browser: categories fetched from the server fill the left list, and the selected
 * category's games fill the right list, with pull-to-refresh, paged load-more and inline video
 * previews. Control starts in onViewCreated, which calls initLeft; the category response marks
 * item 0, and both that step and later clicks call initRight with page 1. initRight replaces the
 * right adapter and re-registers the load-more listener each time, while page, maxPage and
 * selectedId are shared across these callbacks. Video playback follows the fragment lifecycle: it
 * is released on pause or hide and resumed on resume or show.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.UserSession
import com.gushenge.core.listeners.ResultCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.MyApplication
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.GameDetailNewActivity
import unnamed.TagAdapter as BorderTagAdapter
import com.calnerix.appb.databinding.ItemGameBorderRightBinding
import com.quamera.qianyou.fragments.AppBaseFragment
import unnamed.ApiClient
import com.tellerel.core.http.bean.GameLeftBeanItem
import com.tellerel.core.http.bean.RightData
import com.quamera.qianyou.utils.ActivityLauncher
import com.quamera.qianyou.utils.AppUtils
import com.quamera.qianyou.utils.ImageLoader
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.JzvdHelper as VideoPlayHelper

class SortNewOpenFragment: AppBaseFragment(),ResultCallback {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_new_open,container,false)
    }

    lateinit var leftAdapter: SortLeftAdapter
    /**
     * Never reassigned, so it only picks the item coloured when the list first loads; clicks track
     * selection through the items' selected flags instead.
     */
    var selectedPosition= 0
    var rightAdapter: GameListBorderAdapter? = null
    /**
     * Category id reused by pull-to-refresh; it is set on first load and on each category click.
     */
    var selectedId=1
    /**
     * The same instance is kept across adapter replacements and is also queried by the scroll
     * listener for the visible item range.
     */
    var layoutManager: XLinearLayoutManager = XLinearLayoutManager(context)

    /**
     * Both values come from the latest right-list response and are compared by the load-more
     * listener.
     */
    var page=1
    var maxPage=1

    private fun initVideo(){
        requireView().findViewById<RecyclerView>(R.id.right).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, the helper is given the first and last visible positions
                // to pick a video to auto-play.
                if(newState== RecyclerView.SCROLL_STATE_IDLE){
                    //SCROLL_STATE_IDLE
                    VideoPlayHelper.autoPlay(recyclerView,R.id.jzvideo_home,layoutManager.findFirstVisibleItemPosition(),layoutManager.findLastVisibleItemPosition())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports a zero-delta onScrolled after a layout pass, so this branch
                // runs when the list is first laid out without user scrolling. It clicks the start
                // button of the first visible player view found.
                if(dx==0&&dy==0){
                    val v=recyclerView.findViewById<View>(R.id.jzvideo_home) as? Jzvd
                    if(v!=null&&v.visibility==View.VISIBLE){
                        v.startButton.performClick()
                    }
                }
                // Only vertical movement counts; the visible range is passed with a 0.2f argument
                // while the finger is still moving.
                if(dy!=0){
                    // 滑动中
                    VideoPlayHelper.updatePlayRange(layoutManager.findFirstVisibleItemPosition(),layoutManager.findLastVisibleItemPosition(),0.2f)

                }
            }

        })
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires when a fragment transaction hides or shows this fragment rather than removing it,
        // so playback is stopped and restored here as well as in onPause and onResume.
        if(hidden){
            Jzvd.releaseAllVideos()
        }else{
            Jzvd.goOnPlayOnResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // VIDEO_IMAGE_DISPLAY_TYPE is a static Jzvd field, so this setting applies to every player
        // in the process, not just this list.
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE=1
        Jzvd.releaseAllVideos()
    }
    override fun onResume() {
        super.onResume()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE=1
        Jzvd.goOnPlayOnResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initVideo()
        requireView().findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener {
            // Refresh always reloads page 1 of the current category, replacing the right adapter.
            initRight(selectedId ,1)
        }
    }

    private fun initLeft(){
        // The callback runs with the category list as its receiver. The list must hold at least
        // one item, because index 0 is read without a check.
        ApiClient.HomeRepository.getLeftList {
            this[selectedPosition].color=requireActivity().resources.getColor(R.color.blue)
            this[selectedPosition].bgcolor=requireActivity().resources.getColor(R.color.bg_f7)
            leftAdapter= SortLeftAdapter(R.layout.frag_sort_item, this)
            requireView().findViewById<RecyclerView>(R.id.sort_recyclerview).layoutManager=XLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.sort_recyclerview).adapter=leftAdapter
            this[0].selected=true
            selectedId=this[0].id
            initRight(this[0].id,1)
            leftAdapter.setOnItemClickListener { _, _, position ->
                Jzvd.releaseAllVideos()
                // Clears every item first, so exactly one item is selected after the click.
                // notifyDataSetChanged then redraws all rows because several rows change.
                resetLeft(this)
                this[position].selected=true
                this[position].color=requireActivity().resources.getColor(R.color.blue)
                this[position].bgcolor=requireActivity().resources.getColor(R.color.white)
                leftAdapter.notifyDataSetChanged()
                selectedId=this[position].id
                initRight(this[position].id,1)
            }
        }

    }

    private fun initRight(typeId: Int, pageNo: Int){
        ApiClient.HomeRepository.getRightList(typeId,pageNo) {
            // Each call builds a new adapter from the response, so earlier pages are discarded
            // rather than appended.
            rightAdapter=GameListBorderAdapter(R.layout.item_game_border_right,this.data)
            requireView().findViewById<RecyclerView>(R.id.right).layoutManager=layoutManager
            requireView().findViewById<RecyclerView>(R.id.right).adapter=rightAdapter
            rightAdapter!!.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            page = this.p
            maxPage =this.max_p
            // Registered again on each initRight call, replacing the previous listener, so
            // load-more always uses the most recent typeId. For example, a response with p=3 and
            // max_p=2 makes the next load-more show the toast instead of fetching.
            requireView().findViewById<SmartRefreshLayout>(R.id.root).setOnLoadMoreListener {
                if(page<=maxPage){
                    ApiClient.HomeRepository.getRightList(typeId,page) {
                        page = this.p
                        maxPage = this.max_p
                        // Later pages are appended to the current adapter, and page and maxPage
                        // advance from each response.
                        rightAdapter!!.addData(this.data)
                        requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
                    }
                }
                else{
                    AppUtils.showToast("没有更多了")
                    requireView().findViewById<SmartRefreshLayout>(R.id.root).finishLoadMore()
                }
            }
        }

    }

    private fun initData(){
        initLeft()
    }


    /**
     * Both colours are set to bg_f7 and the selected flag is cleared on every item.
     */
    private fun resetLeft(lists:List<GameLeftBeanItem>){
        for(item in lists){
            item.selected=false
            item.color=requireActivity().resources.getColor(R.color.bg_f7)
            item.bgcolor=requireActivity().resources.getColor(R.color.bg_f7)
        }
    }

    class SortLeftAdapter(layoutResId:Int,beans:MutableList<GameLeftBeanItem>):
        BaseQuickAdapter<GameLeftBeanItem, BaseViewHolder>(layoutResId, beans) {
        /**
         * Shows the item's name, and the indicator view only for the item whose selected flag is
         * set.
         */
        override fun convert(helper: BaseViewHolder, item: GameLeftBeanItem) {
            helper.setText(R.id.text,item.name)
            if(item.selected){
                helper.getView<View>(R.id.view).visibility=View.VISIBLE
            }else{
                helper.getView<View>(R.id.view).visibility=View.GONE
            }
        }

    }

    class GameListBorderAdapter(layoutResId: Int, beans:java.util.ArrayList<RightData>) :
        BaseQuickAdapter<RightData, BaseDataBindingHolder<ItemGameBorderRightBinding>>(layoutResId, beans), LoadMoreModule {
        override fun convert(holder: BaseDataBindingHolder<ItemGameBorderRightBinding>, item: RightData) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                dataBinding.data = item
                dataBinding.gameName.text = item.name
                Glide.with(context).load(item.icon).into(dataBinding.gameIcon)
                dataBinding.bq.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                dataBinding.bq.adapter = BorderTagAdapter(R.layout.bq_item, item.biaoqian)
                // The game id is stored in the session before the detail activity is launched.
                holder.itemView.setOnClickListener {  UserSession.setGameId(item.id)
                    ActivityLauncher.launch(context, GameDetailNewActivity::class.java)
                }
                // The discount badge is hidden for the "10折" value or an empty string. Both
                // branches set visibility because recycled rows keep the state of the item they
                // showed before.
                if ("10折" == item.zhekou || item.zhekou.isEmpty()) {
                    dataBinding.btDiscount.visibility = View.GONE
                } else {
                    dataBinding.btDiscount.visibility = View.VISIBLE
                    dataBinding.btDiscount.text = item.zhekou
                }
                // Only items with is_video equal to 1 get a player. The video URL is routed
                // through the application's proxy, and the player gets a poster image and a 16:9
                // ratio. The else branch hides the player so recycled rows do not keep a video
                // from an earlier item.
                if(item.video_list.is_video==1){
                    dataBinding.jzvideoHome.visibility= View.VISIBLE
                    val proxy = MyApplication.getProxy(context!!)!!
                    val url = proxy.getProxyUrl(item.video_list.video)
                    dataBinding.jzvideoHome.setUp(url, "",0)
                    ImageLoader.load(dataBinding.jzvideoHome.posterImageView,item.video_list.image)
                    dataBinding.jzvideoHome.widthRatio=16
                    dataBinding.jzvideoHome.heightRatio=9
                }
                else{
                    dataBinding.jzvideoHome.visibility= View.GONE
                }
            }
        }
    }
}
