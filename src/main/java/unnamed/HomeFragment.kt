/*
 * Shows a home screen with a search box in the title bar and a vertical list of ten section rows,
 * all filled from one recommendation response. onViewCreated runs setupViews, then loadHomeData,
 * then setupRecycler, so the LinearLayoutManager set in setupViews is replaced by the
 * XLinearLayoutManager that setupRecycler watches for autoplay. loadHomeData refills beans, which
 * is the same list HomeAdapter was built on, and then notifies the adapter. Each row's viewType
 * picks both its layout and the binder that reads its one filled field. The banner field is shared
 * by the fragment and the adapter: row 0 builds it once per view, and onDestroyView clears it.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.HomeBeans
import com.tellerel.core.http.bean.Slide
import com.tellerel.core.http.bean.ZhongBangList
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.MyRecyclerView
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.SearchArrActivity
import com.gushenge.core.beans.Game
import com.zhpan.bannerview.BannerViewPager

class HomeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. onResume and every setup method read it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentHomeBinding  // 自动生成的绑定类

    /**
     * This same list instance is handed to the adapter below, so rows change by mutating it in
     * place and then notifying the adapter.
     */
    private val beans: ArrayList<HomeBeans> = ArrayList()

    /**
     * Built during field initialisation on beans. Because it is an inner class, it can reach this
     * fragment's banner, dip and viewLifecycleOwner.
     */
    private val adapter = HomeAdapter(beans)

    /**
     * Null means row 0 has not yet built its banner in the current view. slideBanner sets it and
     * onDestroyView resets it.
     */
    private var banner: BannerViewPager<Slide, SlideViewHolder>? = null  // 轮播图

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the container adds it.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadHomeData()
        setupRecycler()
    }

    /** The next view's row 0 builds its own banner. */
    override fun onDestroyView() {
        super.onDestroyView()
        banner = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a search screen shows an empty box.
        binding.mTitle.homeSearchzm.text.clear()
    }

    private fun setupViews() {
        // The height is 80 dip plus the status bar height, so the bar grows by whatever height the
        // status bar takes on the device.
        binding.mTitle.titleBar.setViewHeight(dip(80) + requireActivity().getStatusBarHeight())

        // Replaced later in onViewCreated by setupRecycler, which installs its own vertical
        // XLinearLayoutManager.
        binding.mRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mRecycler.adapter = adapter
        // There are only ten rows, so a cache of 500 keeps every row view that scrolls off.
        // RecyclerView reuses a cached view for the same position without calling convert again,
        // so nested lists and the banner are not rebuilt while scrolling back.
        binding.mRecycler.setItemViewCacheSize(500)

        binding.mTitle.homeSearchzm.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //收起软键盘
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the edited view's window token, and only while the
                // input method is active.
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                }

                // The input is trimmed, so a box holding only spaces starts no search.
                val input = binding.mTitle.homeSearchzm.text.toString().trim()
                if (input.isNotEmpty()) {
                    //调取搜索
                    SearchRepository().search(input, object : ApiListener {
                        // bean is cast to ArrayList, so the repository has to deliver a list here.
                        // For example, zero or three games open the results page with the typed
                        // text, while exactly one opens that game.
                        override fun onSuccess(bean: Any) {
                            // A single result opens its game; any other count opens the
                            // results page.
                            if ((bean as ArrayList<*>).size != 1) {
                                // activity is null once the fragment is detached, and in that case
                                // a result opens nothing.
                                activity?.run {
                                    startActivityWithExtras(this, SearchArrActivity::class.java,
                                        "text" to input,
                                        "fromPageH" to true)
                                }
                            } else {
                                // The chosen game is passed through UserSession rather than the
                                // intent, which carries no extras here.
                                UserSession.setGameId((bean[0] as Game).gid)
                                activity?.run { startActivityWithExtras(this, GameDetailActivity::class.java) }
                            }
                        }

                        override fun onError(error: String) {
                            // Errors surface as a toast.
                            showToast(error)
                        }

                    })
                }
            }
            // Returning true for every action, not only search, stops the editor's default
            // handling of any action.
            true
        }
    }

    /**
     * Puts one row per section in viewType order 0 to 9, each carrying only its own field, in
     * place of the rows of an earlier view.
     */
    private fun loadHomeData() {
        // The response is the receiver of this callback, hence this@getHomeRecommend for each
        // field. Row position equals viewType, running from 0 to 9.
        GameRepository.instance.getHomeRecommend {
            beans.run {
                // Clearing first keeps a reload from stacking a second set of ten rows.
                clear()
                add(HomeBeans(slide = this@getHomeRecommend.slide, viewType = 0))  // 轮播图
                add(HomeBeans(top = this@getHomeRecommend.top, viewType = 1))   // 推荐类
                add(HomeBeans(zhongbang_list = this@getHomeRecommend.zhongbang_list, viewType = 2))
                add(HomeBeans(huazhi_list = this@getHomeRecommend.huazhi_list, viewType = 3))
                add(HomeBeans(hot_list = this@getHomeRecommend.hot_list, viewType = 4))//热门
                add(HomeBeans(xiaobian_list = this@getHomeRecommend.xiaobian_list, viewType = 5))//小编推荐
                add(HomeBeans(kaifu = this@getHomeRecommend.kaifu, viewType = 6))//开服
                add(
                    HomeBeans(
                        zhongbang_xinyou_list = this@getHomeRecommend.zhongbang_xinyou_list,
                        viewType = 7
                    )
                )//新游
                add(HomeBeans(renqi_list = this@getHomeRecommend.renqi_list, viewType = 8))//人气
                add(HomeBeans(genuine_list = this@getHomeRecommend.genuine_list, viewType = 9))//正版
            }

            // Needed because beans was changed in place; the adapter only sees the new rows after
            // this call.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The types registered in init map 0 to 9 onto layouts, and convert binds each row according
     * to its itemViewType.
     */
    inner class HomeAdapter(beans: ArrayList<HomeBeans>) :
        BaseMultiItemQuickAdapter<HomeBeans, BaseViewHolder>(beans) {

        /**
         * Gives every item zero offsets except the last, which gets 50 dip of space on its right.
         * For example, with 6 items position 5 gets the margin and positions 0 to 4 get none.
         */
        private fun createItemDecoration(): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // A view without an adapter position yields -1, which never matches itemCount
                    // - 1 once the count is positive, so such a view gets no margin.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    val itemCount = state.itemCount
                    outRect.set(0, 0, 0, 0)
                    if (itemCount > 0) {
                        if (itemPosition == itemCount - 1) {
                            outRect.right = context.dip(50f)
                        }
                    }
                }
            }
        }

        /**
         * Types 2, 4, 5, 7, 8 and 9 share the kapai layout and are all bound by bindGameList. The
         * other four types each have their own layout.
         */
        init {
            addItemType(0, R.layout.item_home_recom_banner)
            addItemType(1, R.layout.item_home_recom_tuijian_item)
            addItemType(2, R.layout.item_home_recom_kapai)
            addItemType(3, R.layout.item_home_recom_banner_top_item)
            addItemType(4, R.layout.item_home_recom_kapai)
            addItemType(5, R.layout.item_home_recom_kapai)
            addItemType(6, R.layout.item_home_recom_kaifu_item)
            addItemType(7, R.layout.item_home_recom_kapai)
            addItemType(8, R.layout.item_home_recom_kapai)
            addItemType(9, R.layout.item_home_recom_kapai)


        }

        /**
         * Shared by the six list rows. It sets the title, hides the More view and shows the games
         * in a vertical list with start-gravity snapping, building a fresh adapter on every bind.
         */
        private fun bindGameList(holder: BaseViewHolder, title: String, list: ArrayList<ZhongBangList>) {
            holder.getView<TextView>(R.id.tv1).text = title
            holder.getView<TextView>(R.id.tvMore).visibility = View.GONE
            val recyclerView: MyRecyclerView = holder.getView(R.id.rvList)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Clears any fling listener left by an earlier bind on this reused view, so the snap
            // helper can attach again.
            recyclerView.onFlingListener = null
            GravitySnapHelper(Gravity.START, false, null).attachToRecyclerView(recyclerView)
            val adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, list)
            recyclerView.adapter = adapter
        }

        /**
         * Each local function below binds one section from its own field of item. The when at the
         * end picks one by the holder's view type, and a type outside 0 to 9 binds nothing.
         */
        override fun convert(holder: BaseViewHolder, item: HomeBeans) {

            // Banner轮播逻辑
            fun slideBanner() {
                // The banner is built only on the first bind in a view; later binds of row 0 change
                // nothing, and clicks keep indexing the slide list captured then.
                if (banner == null) {
                    banner = holder.getView(R.id.banner)
                    // The banner observes the view's lifecycle rather than the fragment's,
                    // matching banner being cleared in onDestroyView.
                    banner!!.registerLifecycleObserver(viewLifecycleOwner.lifecycle).setOnPageClickListener(
                        BannerViewPager.OnPageClickListener {
                            // it is the clicked page index. The game id is stored in UserSession
                            // before the detail screen opens.
                            UserSession.current.setGameId(item.slide[it].gid)
                            startActivityWithExtras(requireActivity(), GameDetailActivity::class.java)
                        }
                    )
                        .setAdapter(SlideBannerAdapter())
                        .setInterval(5000)
                        .setPageMargin(this@HomeFragment.dip(10))
                        .setRevealWidth(this@HomeFragment.dip(10))
                        .setPageStyle(8)
                        .create(item.slide)
                }
            }

            // 推荐游戏列表
            fun topList() {

                holder.getView<TextView>(R.id.game_title).text = item.top.title
                holder.getView<TextView>(R.id.mReDu).text =
                    "（热度：${AppConfig2.DID}）"

                val recyclerView: MyRecyclerView = holder.getView(R.id.tuijian_recycler)
                // A vertical list of the top section's games, with a new adapter built on each
                // bind.
                recyclerView.layoutManager = XLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                val recomAdapter = TopListAdapter(R.layout.frag_sort_right_item, item.top.list)
                recyclerView.adapter = recomAdapter

                // Only clicks on the linear_game child open a game. position indexes
                // item.top.list, and that entry's id goes to UserSession.
                recomAdapter.setOnItemChildClickListener { _, v, position ->
                    if (v.id == R.id.linear_game) {
                        UserSession.current.setGameId(item.top.list[position].id)
                        startActivityWithExtras(requireActivity(), GameDetailActivity::class.java)
                    }
                }
            }

            fun zhongBangList() {
                val title = item.zhongbang_list.title
                val list = item.zhongbang_list.list
                bindGameList(holder, title, list)
            }

            // 横向分页的视频卡片
            fun cardPack() {

                holder.getView<TextView>(R.id.game_title).text = item.huazhi_list.title

                val recyclerView: MyRecyclerView = holder.getView(R.id.tuijian_recycler)
                val snapHelper = PagerSnapHelper()//按页对齐
                recyclerView.onFlingListener = null//清除已有的 fling 监听，避免重复绑定时报错
                snapHelper.attachToRecyclerView(recyclerView)//重新绑定

                // The list is horizontal, so with the page snap helper each fling settles on one
                // card.
                val linearLayoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = linearLayoutManager
                val recomAdapter =
                    HuazhiAdapter(R.layout.home_item_banner_huazhi, item.huazhi_list.list)
                recyclerView.adapter = recomAdapter
                // The listener is given this same manager, so its xManager and the recycler's
                // layoutManager are one object for this row.
                recyclerView.addOnScrollListener(VideoAutoPlayListener(recyclerView, linearLayoutManager))
            }

            // 热门
            fun hotList() {
                val title = item.hot_list.title
                val list = item.hot_list.list
                bindGameList(holder, title, list)
            }

            // 小编推荐
            fun xiaobianList() {
                val title = item.xiaobian_list.title
                val list = item.xiaobian_list.list
                bindGameList(holder, title, list)
            }

            // 开服
            fun kaiFu() {
                holder.getView<TextView>(R.id.game_title).text = item.kaifu.title

                val recyclerView: MyRecyclerView = holder.getView(R.id.tuijian_recycler)
                // Horizontal like the video cards but without a snap helper, so this list scrolls
                // freely.
                recyclerView.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val recomAdapter =
                    KaiFuAdapter(R.layout.frag_sort_right_item_kaifu, item.kaifu.list)
                recyclerView.adapter = recomAdapter
                recomAdapter.setOnItemChildClickListener { _, v, position ->
                    if (v.id == R.id.linear_game) {
                        // Uses game_id rather than id, and opens the detail screen from the
                        // adapter's context rather than requireActivity.
                        UserSession.current.setGameId(item.kaifu.list[position].game_id)
                        startActivityWithExtras(context, GameDetailActivity::class.java)
                    }
                }
            }

            // 新游
            fun xinyouList() {
                val title = item.zhongbang_xinyou_list.title
                val list = item.zhongbang_xinyou_list.list
                bindGameList(holder, title, list)
            }

            // 人气
            fun renqiList() {
                val title = item.renqi_list.title
                val list = item.renqi_list.list
                bindGameList(holder, title, list)
            }

            // 正版
            fun genuineList() {
                val title = item.genuine_list.title
                val list = item.genuine_list.list
                bindGameList(holder, title, list)
            }

            when (holder.itemViewType) {

                0 -> slideBanner()
                1 -> topList()
                2 -> zhongBangList()
                3 -> cardPack()
                4 -> hotList()
                5 -> xiaobianList()
                6 -> kaiFu()
                7 -> xinyouList()
                8 -> renqiList()
                9 -> genuineList()
            }

        }
        /**
         * 视频自动播放滚动监听器
         * 
         * 停止滚动时播放可见范围内的视频，滚动时降低音量
         */
        inner class VideoAutoPlayListener(
            private val recycler: MyRecyclerView,
            private val xManager: XLinearLayoutManager
        ) : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recycler, newState)
                // A safe cast: with any other layout manager the listener does nothing.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                //判断是当前layoutManager是否为LinearLayoutManager 
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法 
                if (layoutManager != null) {
                    //当前状态为停止滑动 状态SCROLL_STATE_IDLE
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个完全显示的ItemPosition 
                        val lastVisiblePosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // For example, with 5 cards and card 4 fully shown, 4 == 5 - 1, so the
                        // last card's start button is clicked. With card 2 as the last fully shown
                        // card, playback is left to playRange. An empty list gives -1 == -1, but
                        // findViewByPosition returns null, so nothing happens.
                        val totalItemCount = layoutManager.itemCount
                        //已滑到最后一项时点击其播放按钮，否则播放可见范围内的视频
                        if (lastVisiblePosition == totalItemCount - 1) {
                            var lastVisibleView = recyclerView.layoutManager?.findViewByPosition(
                                lastVisiblePosition
                            )
                            if (lastVisibleView != null) {
                                val jvdStd: JzvdStdVolume? =
                                    lastVisibleView.findViewById(R.id.jzvideo_home)
                                if (jvdStd != null) {
                                    jvdStd.startButton?.performClick()
                                }
                            }
                        } else {
                            // The range runs from the first completely visible card to the last
                            // card that is even partly visible.
                            JzvdHelper.playRange(
                                mRecyclerView = recyclerView,
                                viewId = R.id.jzvideo_home,
                                currentPosition = xManager.findFirstCompletelyVisibleItemPosition(),
                                endPosition = xManager.findLastVisibleItemPosition()
                            )
                        }

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动的时候设置声音为20%
                if (dx != 0) {
                    // Only horizontal movement lowers the volume, to 0.2 for every visible card;
                    // vertical movement leaves it unchanged.
                    JzvdHelper.setVolumeRange(
                        xManager.findFirstVisibleItemPosition(),
                        xManager.findLastVisibleItemPosition(),
                        0.2f
                    )
                }

            }
        }

    }

    /**
     * autoPlayed is captured by the listener, so autoplay fires at most once per setupRecycler call.
     */
    private fun setupRecycler() {

        // 首次停在第 4~6 项之间时自动播放一次视频
        var autoPlayed = false

        // Kept in a local so the listener below can query visible positions.
        val xManager =
            XLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Replaces the LinearLayoutManager set in setupViews.
        binding.mRecycler.layoutManager = xManager

        binding.mRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Only passes through to the base class.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // For example, settling with rows 4 to 6 shown qualifies, while rows 3 to
                        // 5 or rows 5 to 7 do not.
                        if (xManager.findFirstVisibleItemPosition() >= 4
                            && xManager.findLastVisibleItemPosition() <= 6
                        ) {
                            if (!autoPlayed) {
                                // Flips false to true and nothing sets it back, so later settles
                                // in the same range play nothing.
                                autoPlayed = !autoPlayed
                                JzvdHelper.autoPlayRange(
                                    recyclerView,
                                    R.id.jzvideo_home,
                                    xManager.findFirstVisibleItemPosition(),
                                    xManager.findLastVisibleItemPosition()
                                )
                            }
                        }
                    }
                }
            }
        )
    }

}
