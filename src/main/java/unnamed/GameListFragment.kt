/*
 * Shows a game catalogue: a horizontal category strip above a vertical game list, with a search
 * box in the title bar. onViewCreated loads the categories. The first category, and then each
 * tapped one, goes through loadGameRights, which rebuilds the list adapter and sets page and
 * maxPage for load-more. categoryId keeps the chosen category so that pull-to-refresh reloads it
 * from page 1. A scroll listener, bound in onResume and removed in onDestroyView, drives the video
 * players in visible rows, and onPause and onDestroyView release all Jzvd videos.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import unnamed.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Game
import com.tellerel.core.MyApplication
import com.tellerel.core.http.bean.GameLeftBeanItem
import com.tellerel.core.http.bean.RightData
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.SearchArrActivity
import com.calnerix.appb.databinding.FragmentGameBinding
import com.calnerix.appb.databinding.ItemGameBorderRightBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GameListFragment : BaseFragment() {

    private lateinit var binding: FragmentGameBinding
    lateinit var leftAdapter:LeftSortAdapter             //分类adapter
    var rightAdapter: RightGameAdapter? = null       //列表adapter
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set from the chosen category in initSortList and read by the refresh listener, so a refresh
     * reloads the category that is currently highlighted.
     */
    var categoryId = 1
    /**
     * page and maxPage are overwritten from the p and max_p of each getGameRight response, and
     * load-more keeps requesting while page is at most maxPage.
     */
    var page = 1
    var maxPage = 1

    /**
     * The same manager is given to the right list in loadGameRights, so the scroll listener reads
     * that list's visible positions; each view makes its own, as a manager serves one list.
     */
    var layoutManager = XLinearLayoutManager(context)
    var rightType = 0

    private fun initSortList(){
        GameRepository.getGameLeft {
            leftAdapter = LeftSortAdapter(R.layout.frag_sort_item,this)
            // Selection starts at index 0, so the first category is both highlighted and loaded.
            // An empty category list would make this[0] throw.
            leftAdapter.selectedPosition = 0
            binding.sortRecyclerview.layoutManager = XLinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            binding.sortRecyclerview.adapter = leftAdapter
            categoryId = this[0].id

            loadGameRights(this[0].id,1)
            leftAdapter.setOnItemClickListener { adapter, view, position ->
                Jzvd.releaseAllVideos()
                leftAdapter.selectedPosition = position
                // notifyDataSetChanged rebinds every row, so both the old and the new selection
                // redraw their text color and marker view.
                leftAdapter.notifyDataSetChanged()
                categoryId = this[position].id
                loadGameRights(this[position].id,1)
            }
        }
    }

    private fun loadGameRights(type: Int, p: Int) {
        // Each response builds a new RightGameAdapter rather than appending, which is how a
        // category switch or a refresh replaces the list. Only the load-more listener appends,
        // through addData.
        GameRepository.getGameRight(type,p) {
            rightAdapter = RightGameAdapter(R.layout.item_game_border_right,data)
            binding.right.layoutManager = layoutManager
            binding.right.adapter = rightAdapter
            rightAdapter!!.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            page = this.p
            maxPage = max_p

            // The load-more listener is replaced on every call and captures type, so load-more
            // always fetches from the category this load used.
            binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // For example, with page = 4 and maxPage = 3 no request is made; the else
                    // branch only shows the toast and closes the footer.
                    if(page <= maxPage) {
                        GameRepository.getGameRight(type, page) {
                            page = this.p
                            maxPage = max_p
                            rightAdapter!!.addData(data)
                            binding.refreshLayout.finishLoadMore()
                        }
                    }else{
                        showToast("没有更多了")
                        // The footer is closed here as well, because no request went out whose
                        // callback could close it.
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
        }

    }

    /**
     * onResume calls this every time the fragment resumes, so any earlier listener is removed
     * first; otherwise each resume would add another copy of the video handling.
     */
    private fun bindScrollListener() {
        scrollListener?.let {
            binding.right.removeOnScrollListener(it)
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // Auto-play runs only once scrolling has settled, over the first-to-last range
                    // of rows visible at that moment.
                    JzvdHelper.autoPlayRange(recyclerView, R.id.jzvideo_home, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports dx and dy of 0 after a layout pass without a scroll, such
                // as when new data arrives. findViewById returns the first matching player in the
                // hierarchy, and its start button is clicked.
                if (dx == 0 && dy == 0) {
                    val jzvdStd = recyclerView.findViewById<Jzvd>(R.id.jzvideo_home)

                    if (jzvdStd?.getVisibility() == View.VISIBLE) {
                        jzvdStd.startButton.performClick()
                    }
                }
                if (dy != 0) {
                    // Any vertical movement applies volume 0.2f to the players in the visible
                    // range.
                    JzvdHelper.setVolumeRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.2f)
                }
            }
        }
        binding.right.addOnScrollListener(scrollListener!!)
    }

    class LeftSortAdapter(layoutResId:Int, beans:List<GameLeftBeanItem>): BaseQuickAdapter<GameLeftBeanItem, BaseViewHolder>(layoutResId, beans) {
        //记录被选中的position
        var selectedPosition = 0

        /**
         * convert reads selectedPosition only when a row binds, so changing it has no visible
         * effect until the caller notifies the adapter.
         */
        override fun convert(baseViewHolder: BaseViewHolder, sortBean: GameLeftBeanItem) {
            val position = baseViewHolder.adapterPosition
            val isSelected = position == selectedPosition // 判断当前position是否是被选中的position

            baseViewHolder
                .setText(R.id.text, sortBean.name)
                .setTextColor(R.id.text, Color.parseColor(if (isSelected) "#4DA6FF" else "#8A93A6"))

            val view = baseViewHolder.getView<View>(R.id.view)
            // The marker view is shown only under the selected category and is GONE under all
            // others.
            view.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }


    class RightGameAdapter(layoutResId:Int,beans:ArrayList<RightData>):BaseQuickAdapter<RightData, BaseDataBindingHolder<ItemGameBorderRightBinding>>(layoutResId,beans),
        LoadMoreModule {

        override fun convert(holder: BaseDataBindingHolder<ItemGameBorderRightBinding>, item: RightData) {
            // If the holder has no binding, the row is left unbound.
            holder.dataBinding?.let {
                it.setData(item)
                // A new manager and TagAdapter are made on every bind because holders are recycled
                // between items with different biaoqian.
                it.bq.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL, false
                )

                it.bq.adapter = TagAdapter(R.layout.bq_item, item.biaoqian)
                // The game id reaches GameDetailActivity only through UserSession; no extras are
                // passed here.
                holder.itemView.setOnClickListener {
                    UserSession.setGameId(item.id)

                    startActivityWithExtras(context, GameDetailActivity::class.java)
                }
                // The badge shows only when zhekou is non-empty and differs from "10折". For
                // example, both "" and "10折" hide it.
                if ("10折" != item.zhekou && item.zhekou.isNotEmpty()) {
                    it.btDiscount.visibility = View.VISIBLE
                    it.btDiscount.text = item.zhekou
                } else {
                    it.btDiscount.visibility = View.GONE
                }
                // Rows with is_video == 1 load their video through the proxy URL at a 16:9 ratio.
                // The !! throws if getProxy returns null. Other rows hide the player, which a
                // recycled holder may still be showing.
                if(item.video_list.is_video == 1){
                    it.jzvideoHome.visibility = View.VISIBLE
                    val proxy = MyApplication.getProxy(context)!!
                    val proxyUrl = proxy.getProxyUrl(item.video_list.video)
                    it.jzvideoHome.setUp(proxyUrl, "", 0)
                    ImageUtils.loadImage(it.jzvideoHome.posterImageView,item.video_list.image)
                    it.jzvideoHome.widthRatio = 16
                    it.jzvideoHome.heightRatio = 9
                }else{
                    it.jzvideoHome.visibility = View.GONE
                }

            }

        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGameBinding.inflate(inflater,container,false)
        // context is null while field initializers run before the fragment is attached, so the
        // manager is rebuilt here, where context is available.
        layoutManager = XLinearLayoutManager(context)

        return binding.root
    }

    /**
     * binding still points at the old view at this point, so the listener can be detached from
     * binding.right. Clearing scrollListener leaves the next bindScrollListener nothing stale to
     * remove.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Jzvd.releaseAllVideos()
        scrollListener?.let { binding.right.removeOnScrollListener(it) }
        scrollListener = null

    }
    override fun onPause() {
        super.onPause()
        // VIDEO_IMAGE_DISPLAY_TYPE is a static Jzvd setting that applies to all players, not only
        // this fragment's.
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT
        Jzvd.releaseAllVideos()
    }

    /**
     * On resume this restores the display type, lets Jzvd continue a paused video, rebinds the
     * scroll listener and empties the search box, so an earlier query is not shown again.
     */
    override fun onResume() {
        super.onResume()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT
        Jzvd.goOnPlayOnResume()
        bindScrollListener()
        binding.mTitle.gameSearchzm.text.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initSearchBar()
        initSortList()

        // The listener reads categoryId when the pull happens, so it follows the most recent
        // category tap.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGameRights(categoryId,1)
            }
        })

    }

    private fun initSearchBar() {
        val titleBar = binding.mTitle.titleBar
        // The bar height is dip(44) plus the status bar height.
        titleBar.setViewHeight(requireActivity().dip(44) + requireActivity().getStatusBarHeight())
        // Only the search action does any work, but the listener returns true for every action, so
        // all editor actions are consumed.
        binding.mTitle.gameSearchzm.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val systemService =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val active = systemService.isActive
                if (active) {
                    systemService.hideSoftInputFromWindow(
                        v
                            .applicationWindowToken, 0
                    )
                }
                val text: String = binding.mTitle.gameSearchzm.text.toString()
                val query = text.trim()
                // A blank or whitespace-only query does nothing beyond hiding the keyboard.
                if (query.isNotEmpty()) {
                    SearchRepository().search(query, object : ApiListener {
                        override fun onSuccess(bean: Any) {
                            val data = bean as ArrayList<Game>
                            // Exactly one match opens that game's detail page directly. Zero or
                            // several results open SearchArrActivity with the trimmed query and
                            // fromPageH set to false.
                            if (data.size == 1) {
                                UserSession.setGameId(data[0].gid)

                                startActivityWithExtras(requireActivity(), GameDetailActivity::class.java)
                            } else {
                                startActivityWithExtras(requireActivity(),
                                    SearchArrActivity::class.java,
                                    "text" to query,
                                    "fromPageH" to false
                                )
                            }
                        }

                        override fun onError(error: String) {
                            showToast(error)
                        }
                    })
                }
            }
            true
        }
    }

}
