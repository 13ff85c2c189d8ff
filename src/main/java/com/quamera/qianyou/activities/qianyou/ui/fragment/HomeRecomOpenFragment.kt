/*
 * Builds a scrolling home feed from one home response. initData turns each non-empty group of the
 * response into a HomeBeans tagged with a section type, and AdapterNew uses that type to pick both
 * the row layout and the branch that binds it. Most branches fill a header and then give a nested
 * list, grid or pager its own layout manager and one of the small adapters declared below, whose
 * clicks open game details or other screens. The beans list, the single adapter over it and the
 * banner reference are the state shared across these parts. onViewCreated attaches the adapter
 * before initData runs, and initVideo then supplies the outer layout manager and the video-release
 * listeners.
 */
package com.quamera.qianyou.activities.qianyou.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import unnamed.ApiClient.time as currentTime
import com.gushenge.core.common.ExtraKeys
import unnamed.UserSession
import com.tellerel.core.MyApplication
import com.quamera.qianyou.R
import com.tellerel.core.activities.BrowserActivity
import com.quamera.qianyou.activities.HomeContentActivity
import com.calnerix.appb.activitys.PointsMallActivity
import com.quamera.qianyou.activities.ShareActivity
import com.calnerix.appb.activitys.VouchersActivity
import unnamed.SlideViewHolder
import unnamed.SlideBannerAdapter as HomeBannerAdapter
import unnamed.TagAdapter
import com.quamera.qianyou.databinding.GameListBorderBinding
import com.quamera.qianyou.fragments.AppBaseFragment
import unnamed.ApiClient
import com.tellerel.core.http.bean.BannerTopList
import com.tellerel.core.http.bean.Fenlei
import com.tellerel.core.http.bean.Fuli
import com.tellerel.core.http.bean.GameX
import com.tellerel.core.http.bean.HomeBeans
import com.tellerel.core.http.bean.HuaZhiList
import com.tellerel.core.http.bean.KaPaiList
import com.tellerel.core.http.bean.KaiFuList
import com.tellerel.core.http.bean.Slide
import com.tellerel.core.http.bean.TopList
import com.tellerel.core.http.bean.ZhongBangList
import com.quamera.qianyou.utils.HIndicator
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.MyRecyclerView
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.GravitySnapHelper
import com.tellerel.core.utils.MyView.RefreshView
import unnamed.ApiClient.hash as digest
import com.quamera.qianyou.utils.dip
import com.quamera.qianyou.utils.ActivityLauncher.startActivity as launchActivity
import unnamed.ImageUtils.loadImage
import com.quamera.qianyou.utils.openGameDetail
import com.zhpan.bannerview.BannerViewPager

import kotlinx.android.synthetic.main.fragment_homerecom_open.*

import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Lifecycle callbacks drive the players and the banner. onPause releases every Jzvd player and
 * onResume lets Jzvd resume playback. onResume starts the banner loop and onStop stops it, but
 * only once a banner has been bound.
 */
class HomeRecomOpenFragment : AppBaseFragment() {
    /**
     * Passed to AdapterNew at construction. initData clears and refills this same list object and
     * then notifies the adapter, so the adapter's rows always come from it.
     */
    private val beans = arrayListOf<HomeBeans>()
    /**
     * Created with the fragment, before any view exists. It is attached to rvRecomNew in
     * onViewCreated, and every section row of the feed is bound by it.
     */
    private val adapter = AdapterNew(beans)
    /**
     * Held at fragment level so lifecycle callbacks can reach the banner view bound in section
     * type 0. It is null until that section is bound, and set back to null by each home answer
     * and when the view goes, so the next bind sets up the banner in view with the new slides.
     */
    var banner: BannerViewPager<Slide, SlideViewHolder>? = null

    /**
     * A multi-type adapter: the type that initData stores in each HomeBeans selects the layout
     * registered in init and the branch that convert runs. Section types and layouts are a
     * many-to-one map, so two types can share a layout and still be bound differently.
     */
    inner class AdapterNew(beans: ArrayList<HomeBeans>) :
        BaseMultiItemQuickAdapter<HomeBeans, BaseViewHolder>(beans) {
        /**
         * Several types reuse one layout. 10, 11 and 15 share the banner-top layout. 5, 13, 14, 16
         * and 17 share the kapai layout. 8 and 12 share the kapai-item layout. 18 to 20 share the
         * banner-only layout. A new section type needs both a line here and a branch in convert.
         */
        init {
            addItemType(0, R.layout.item_home_recom_banner)
            addItemType(1, R.layout.item_home_recom_function_new)
            addItemType(2, R.layout.item_home_recom_recom)
            addItemType(3, R.layout.item_home_recom_game_new)
            addItemType(4, R.layout.item_home_recom_sort)
            addItemType(5, R.layout.item_home_recom_kapai)
            addItemType(6, R.layout.item_home_two_banner)
            addItemType(7, R.layout.item_home_recom_tuijian_item)
            addItemType(8, R.layout.item_home_recom_kapai_item)
            addItemType(9, R.layout.item_home_recom_kaifu_item)
            addItemType(10, R.layout.item_home_recom_banner_top_item)
            addItemType(11, R.layout.item_home_recom_banner_top_item)
            addItemType(12, R.layout.item_home_recom_kapai_item)
            addItemType(13, R.layout.item_home_recom_kapai)
            addItemType(14, R.layout.item_home_recom_kapai)
            addItemType(15, R.layout.item_home_recom_banner_top_item)
            addItemType(16, R.layout.item_home_recom_kapai)
            addItemType(17, R.layout.item_home_recom_kapai)
            addItemType(18, R.layout.item_home_recom_banner_only_item)
            addItemType(19, R.layout.item_home_recom_banner_only_item)
            addItemType(20, R.layout.item_home_recom_banner_only_item)
        }

        /**
         * Runs whenever a row is bound. Most branches create fresh layout managers and adapters
         * for their nested lists each time, so a rebound row starts again from the current item's
         * data rather than from a previous bind.
         */
        override fun convert(holder: BaseViewHolder, item: HomeBeans) {
            when (holder.itemViewType) {
                0 -> {
                    // Configured on the first bind after each answer or new view; other binds skip
                    // this block, and the click handler keeps the item captured here, indexing its
                    // slide list by the page position.
                    if (banner == null) {
                        banner = holder.getView(R.id.banner)
                        // setInterval takes milliseconds, so pages advance every five seconds.
                        // Page margin and reveal width are both 10dp converted through dip, so a
                        // strip of each neighbouring page stays visible. create receives
                        // item.slide and runs last, after the adapter and options it uses are set.
                        banner!!.registerLifecycleObserver(lifecycle)
                            .setOnPageClickListener(BannerPageClickListener(this, item))
                            .setAdapter(HomeBannerAdapter())
                            .setInterval(5000)
                            .setPageMargin(dip(this@HomeRecomOpenFragment, 10))
                            .setRevealWidth(dip(this@HomeRecomOpenFragment, 10))
                            .setPageStyle(
                                8
                            )
                            .create(item.slide)
                    }
                }
                // Fixed shortcut row. ll1, ll2, ll3 and ll4 open the same screens as onFuliClick
                // types 1, 4, 6 and 2.
                1 -> {
                    holder.getView<LinearLayout>(R.id.ll1)
                        .setOnClickListener {
                            launchActivity(requireActivity(), VouchersActivity::class.java, "gid" to "")
                        }
                    holder.getView<LinearLayout>(R.id.ll2)
                        .setOnClickListener {
                            launchActivity(requireActivity(), PointsMallActivity::class.java)
                        }
                    holder.getView<LinearLayout>(R.id.ll3)
                        .setOnClickListener {
                            launchActivity(requireActivity(), ShareActivity::class.java)
                        }
                    holder.getView<LinearLayout>(R.id.ll4)
                        .setOnClickListener {
                            launchActivity(
                                requireActivity(),
                                HomeContentActivity::class.java,
                                "type" to "8",
                                "title" to "GM特权"
                            )
                        }
                }
                // Shows one recommended game from item.tuijian: icon, name, a score-and-type line
                // and a horizontal row of its labels, with a click on the whole row opening that
                // game's detail page.
                2 -> {
                    val image = holder.getView<ImageView>(R.id.ivGameIcon)
                    val name = holder.getView<TextView>(R.id.tvGameName)
                    val type = holder.getView<TextView>(R.id.tvGameType)
                    val detail = holder.getView<TextView>(R.id.tvDetail)
                    val recyclerView = holder.getView<RecyclerView>(R.id.bq)
                    loadImage(
                        image,
                        item.tuijian.icon
                    )
                    name.text = item.tuijian.name
                    // Score and type are joined by two spaces; a point of "9.2" and a type of
                    // "RPG" give "9.2  RPG".
                    type.text = item.tuijian.point + "  " + item.tuijian.type
                    val layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    recyclerView.layoutManager = layoutManager
                    // TagAdapter receives the label list itself, so the tag row shows every entry
                    // of biaoqian, unlike the three fixed label views of the other branches.
                    val bqa =
                        TagAdapter(
                            R.layout.bq_item,
                            item.tuijian.biaoqian
                        )
                    recyclerView.adapter = bqa
                    holder.itemView.setOnClickListener {
                        context.openGameDetail(item.tuijian.id)
                    }
                }
                // A featured game card: header texts from gameTop and gameBottom, the game's icon,
                // name and labels, a media area that is either a video player or a still image,
                // and below it a non-scrolling list of further GameX entries.
                3 -> {
                    val icon = holder.getView<ImageView>(R.id.icon_img)
                    val name = holder.getView<TextView>(R.id.game_name)
                    val bq1 = holder.getView<TextView>(R.id.bq1)
                    val bq2 = holder.getView<TextView>(R.id.bq2)
                    val bq3 = holder.getView<TextView>(R.id.bq3)
                    val desc = holder.getView<TextView>(R.id.desc)
                    val game_title = holder.getView<TextView>(R.id.game_title)
                    val game_content = holder.getView<TextView>(R.id.game_content)
                    val game_one = holder.getView<LinearLayout>(R.id.game_one)

                    game_title.text = item.gameTop
                    val mVideo = holder.getView<JzvdStdVolume>(R.id.jzvideo_home)
                    val game_img = holder.getView<ImageView>(R.id.game_img)

                    game_content.text = item.gameBottom
                    loadImage(
                        icon,
                        item.tuijian.icon
                    )
                    name.text = item.tuijian.name
                    game_one.setOnClickListener {
                        context.openGameDetail(item.tuijian.id)
                    }
                    // Only one to three labels are written, each into its own view in order. With
                    // zero labels or more than three, none of bq1 to bq3 is set, so they keep the
                    // text the layout or an earlier bind left in them.
                    if (item.tuijian.biaoqian.size == 1) {
                        bq1?.text = item.tuijian.biaoqian[0]
                    } else if (item.tuijian.biaoqian.size == 2) {
                        bq1?.text = item.tuijian.biaoqian[0]
                        bq2?.text = item.tuijian.biaoqian[1]
                    } else if (item.tuijian.biaoqian.size == 3) {
                        bq1?.text = item.tuijian.biaoqian[0]
                        bq2?.text = item.tuijian.biaoqian[1]
                        bq3?.text = item.tuijian.biaoqian[2]
                    }
                    // The line is the score, the 分 suffix, four spaces and the type; a point of
                    // "8.5" and a type of "RPG" give "8.5分    RPG".
                    desc.text = item.tuijian.point + "分" + "    " + item.tuijian.type
                    // Only the first entry of res is read, so res must hold at least one entry.
                    // typeview 1 shows the video player; any other value shows the still image.
                    // Both visibilities are set in each case because the row view can be reused.
                    if (item.tuijian.res[0].typeview == 1) {
                        game_img.visibility = View.GONE
                        mVideo.visibility = View.VISIBLE
                        // The stream address goes through the proxy returned by
                        // MyApplication.getProxy before Jzvd receives it. The thumbnail is then
                        // loaded into the player's poster view so something shows before playback.
                        mVideo.setUp(
                            MyApplication.getProxy(
                                context!!
                            )!!.getProxyUrl(
                                item.tuijian.res[0].video
                            ),
                            "", 0
                        )
                        loadImage(
                            mVideo.posterImageView,
                            item.tuijian.res[0].thumb
                        )
                        // A 16 by 9 ratio fixes the player's height relative to its width.
                        mVideo.widthRatio = 16
                        mVideo.heightRatio = 9
                    } else {
                        game_img.visibility = View.VISIBLE
                        mVideo.visibility = View.GONE
                        loadImage(
                            game_img,
                            item.tuijian.res[0].image
                        )
                    }
                    val rvList = holder.getView<RecyclerView>(R.id.rvList)
                    // The inner list never scrolls vertically itself, so drags on it move the
                    // outer feed instead.
                    rvList.layoutManager = object : LinearLayoutManager(requireContext()) {
                        override fun canScrollVertically(): Boolean = false
                    }
                    rvList.adapter = GameListBorderAdapter(
                        R.layout.item_game_border_new,
                        item.gamex
                    )
                }
                // Category chips: the header text is fixed, the "more" link is hidden, and the
                // chips wrap onto new rows through FlexboxLayoutManager in row direction.
                4 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    more.visibility = View.GONE
                    tv1.text = "其他热门分类"
                    val rv = holder.getView<RecyclerView>(R.id.rvList)
                    rv.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    rv.adapter =
                        SortAdapter(R.layout.item_home_recom_sort_item, item.fenlei)
                }
                // A horizontal grid with three spans has three rows that fill column by column;
                // seven entries land as columns [0,1,2], [3,4,5] and [6]. Types 13, 14, 16 and 17
                // are built the same way from their own groups.
                5 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    more.visibility = View.GONE
                    tv1.text = item.zhongbang_list.title
                    val rv = holder.getView<MyRecyclerView>(R.id.rvList)
                    val gridLayoutManager = GridLayoutManager(
                        context,
                        3
                    )
                    gridLayoutManager.orientation = RecyclerView.HORIZONTAL
                    rv.layoutManager = gridLayoutManager
                    // A snap helper attaches only when the RecyclerView has no OnFlingListener;
                    // SnapHelper throws IllegalStateException otherwise. When this row view is
                    // bound again, the previous helper's listener is still set, so clearing it
                    // first lets the new helper attach.
                    val helper = GravitySnapHelper(
                        Gravity.START,   //停靠位置
                        false,
                        null
                    )
                    rv.onFlingListener = null // Must
                    helper.attachToRecyclerView(rv)
                    var space = 0
                    // Each item gets a right offset equal to space, which is 0 here, so the
                    // decoration adds no gap and spacing comes from the item layout.
                    val itemDecoration = object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.right = space
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = SortAdapterTwo(
                        R.layout.frag_sort_right_item_four,
                        item.zhongbang_list.list
                    )
                    // Bound after the adapter is set, so the indicator is given a list that
                    // already has its items.
                    hIndicator.bindRecyclerView(rv)
                }
                // A carousel of welfare tiles. Each bind asks for a smooth scroll toward position
                // 6, and when the one-second CountDownTimer finishes it scrolls back to 0. Its
                // single tick does nothing, since countdown and interval are both 1000 ms.
                6 -> {
                    val bannerRecycler = holder.getView<MyRecyclerView>(R.id.banner_recycler)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    bannerRecycler.layoutManager =
                        object : LinearLayoutManager(
                            requireContext(), RecyclerView.HORIZONTAL, false
                        ) {
                            override fun smoothScrollToPosition(
                                recyclerView: RecyclerView,
                                state: RecyclerView.State?,
                                position: Int
                            ) {
                                // 放慢平滑滚动的速度
                                val scroller = object : LinearSmoothScroller(recyclerView.context) {
                                    // Milliseconds per pixel: at 480 dpi this gives 200 / 480 ≈
                                    // 0.42, so a 1000-pixel scroll takes about 417 ms.
                                    // LinearSmoothScroller's default uses 25 per inch, so this
                                    // scroll runs eight times slower.
                                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                                        200f / displayMetrics.densityDpi
                                }
                                scroller.targetPosition = position
                                startSmoothScroll(scroller)
                            }
                        }
                    bannerRecycler.smoothScrollToPosition(6)
                    val timer = object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            bannerRecycler.smoothScrollToPosition(0)
                        }
                    }
                    timer.start()
                    // Tiles are laid out horizontally by the manager above; each tile's click goes
                    // to onFuliClick with its own Fuli.
                    val mAdapter = FuliAdapter(R.layout.item_test, item.fuli)
                    bannerRecycler
                        .adapter = mAdapter
                    hIndicator.bindRecyclerView(bannerRecycler)
                }
                // Recommended top list: the header comes from item.top, and the games scroll
                // horizontally. Child clicks on linear_game only fire because TuiJianAdapter
                // registers that view id in its init.
                7 -> {
                    val game_title = holder.getView<TextView>(R.id.game_title)
                    val game_content = holder.getView<TextView>(R.id.game_content)
                    game_title.text = item.top.title
                    game_content.text = item.top.msg
                    val tuijian_recycler = holder.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val mAdapter = TuiJianAdapter(R.layout.frag_sort_right_item, item.top.list)
                    tuijian_recycler.layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    tuijian_recycler.adapter = mAdapter
                    mAdapter.setOnItemChildClickListener(TopListItemClickListener(this, item))
                }
                // Every bind of this section sends a new request for page 1 with mode 1;
                // KaPaiLoadCallback fills the header and grid and makes "load more" ask for the
                // page that the answer names, with the spinner running until it comes.
                8 -> {
                    val kapai_recycler = holder.getView<RecyclerView>(R.id.kapai_recycler)
                    val loadMore = holder.getView<TextView>(R.id.load_more)
                    val refreshView = holder.getView<RefreshView>(R.id.lv_eatBeans)
                    val game_title = holder.getView<TextView>(R.id.game_title)
                    val game_content = holder.getView<TextView>(R.id.game_content)
                    var page = 1
                    var mode = 1
                    // The second argument 1 matches the mode value above. The callback receives
                    // the row's views directly, so it writes into whichever views this holder held
                    // at bind time.
                    ApiClient.HomeRepository.loadKaPai(
                        page,
                        1,
                        KaPaiLoadCallback(this, this@HomeRecomOpenFragment, game_title, game_content, kapai_recycler,
                            Ref.IntRef(), Ref.IntRef(), loadMore, refreshView, Ref.IntRef().apply { element = mode })
                    )

                }
                // Open-server list from item.kaifu, built like the top list. KaiFuAdapter
                // registers linear_game for child clicks, and KaiFuItemClickListener receives them
                // along with this section's item.
                9 -> {
                    var game_title = holder.getView<TextView>(R.id.game_title)
                    var game_content = holder.getView<TextView>(R.id.game_content)
                    game_title.text = item.kaifu.title
                    game_content.text = item.kaifu.msg
                    var tuijian_recycler = holder.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    var mAdapter = KaiFuAdapter(R.layout.frag_sort_right_item_kaifu, item.kaifu.list)
                    tuijian_recycler.layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    tuijian_recycler.adapter =
                        mAdapter
                    mAdapter.setOnItemChildClickListener(KaiFuItemClickListener(this, item))
                }
                // Banner pager from item.banner_top. PagerSnapHelper settles on one item per
                // fling, and the fling listener is cleared first for the same reason as in the
                // grid sections.
                10 -> {
                    var game_title = holder.getView<TextView>(R.id.game_title)
                    var game_content = holder.getView<TextView>(R.id.game_content)
                    game_title.text = item.banner_top.title
                    game_content.text = item.banner_top.msg
                    var tuijian_recycler = holder.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val helper = PagerSnapHelper()
                    tuijian_recycler.onFlingListener = null// 一定要置空
                    helper.attachToRecyclerView(tuijian_recycler)

                    tuijian_recycler.layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )

                    val mAdapter =
                        SortAdapterFour(R.layout.home_item_banner_top, item.banner_top.list)
                    tuijian_recycler
                        .adapter = mAdapter
                    mAdapter.setOnItemChildClickListener(BannerItemClickListener(this, item))
                }
                // Video pages from item.huazhi_list, one page per fling through PagerSnapHelper.
                // Two scroll listeners are added: VideoScrollListener gets the layout manager
                // wrapped in an ObjectRef, and the inline one aligns the list when scrolling
                // stops.
                11 -> {
                    var game_title = holder.getView<TextView>(R.id.game_title)
                    var game_content = holder.getView<TextView>(R.id.game_content)
                    game_title.text = item.huazhi_list.title
                    game_content.text = item.huazhi_list.msg
                    val tuijian_recycler =
                        holder.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val helper = PagerSnapHelper()
                    tuijian_recycler.onFlingListener = null// 一定要置空
                    helper.attachToRecyclerView(tuijian_recycler)
                    var layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    tuijian_recycler.layoutManager = layoutManager
                    tuijian_recycler.addOnScrollListener(VideoScrollListener(tuijian_recycler,
                        Ref.ObjectRef<XLinearLayoutManager>().apply { element = layoutManager }))
                    tuijian_recycler.adapter =
                        SortAdapterFive(
                            R.layout.home_item_banner_huazhi,
                            item.huazhi_list.list
                        )
                    tuijian_recycler.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // 停止滑动后对齐到第一个完整可见的页面
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // If page 2 is the first fully visible page when the list goes
                                    // idle, the list jumps to page 2. NO_POSITION (-1) means no
                                    // page is fully visible, and then nothing moves.
                                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                                    if (position != RecyclerView.NO_POSITION) {
                                        tuijian_recycler.scrollToPosition(position)
                                    }
                                }
                            }
                        }
                    )
                }
                // Card grid in mode 2 with three columns. The spinner runs until the first page
                // answers; the callback's receiver supplies title, msg and list. "Load more" then
                // asks for later pages with the same mode.
                12 -> {
                    val kapai_recycler = holder.getView<RecyclerView>(R.id.kapai_recycler)
                    val loadMore = holder.getView<TextView>(R.id.load_more)
                    val refreshView = holder.getView<RefreshView>(R.id.lv_eatBeans)
                    val game_title = holder.getView<TextView>(R.id.game_title)
                    val game_content = holder.getView<TextView>(R.id.game_content)
                    var page = 1
                    var loadedPage = 1
                    var mode = 2
                    val layoutManager =
                        GridLayoutManager(context, 3)

                    // Started before the request; both callbacks hide the spinner with GONE once
                    // their answer has been applied.
                    refreshView.startLoading()
                    ApiClient.HomeRepository.loadKaPai(
                        page,
                        mode
                    ) {
                        game_title.text = title
                        game_content.text = msg
                        kapai_recycler.layoutManager = layoutManager
                        kapai_recycler.adapter =
                            SortAdapterThree(R.layout.item_home_recom_kapai_items, list)
                        refreshView.visibility = View.GONE
                        loadMore.setOnClickListener {
                            // 加载下一页
                            loadedPage++
                            refreshView.visibility = View.VISIBLE
                            ApiClient.HomeRepository.loadKaPai(loadedPage, mode) {
                                // Each answer installs a new SortAdapterThree over only that
                                // page's list, so the grid shows the latest page rather than all
                                // pages loaded so far.
                                kapai_recycler.adapter =
                                    SortAdapterThree(R.layout.item_home_recom_kapai_items, list)
                                refreshView.visibility = View.GONE
                            }
                        }
                    }
                }
                // Same horizontal three-row grid as type 5, filled from genuine_list.
                13 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    more.visibility = View.GONE
                    tv1.text = item.genuine_list.title
                    val rv = holder.getView<MyRecyclerView>(R.id.rvList)
                    val gridLayoutManager = GridLayoutManager(
                        context,
                        3
                    )
                    gridLayoutManager.orientation = RecyclerView.HORIZONTAL
                    rv.layoutManager = gridLayoutManager
                    val helper = GravitySnapHelper(
                        Gravity.START,   //停靠位置
                        false,
                        null
                    )
                    rv.onFlingListener = null // Must
                    helper.attachToRecyclerView(rv)
                    var space = 0
                    val itemDecoration = object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.right = space
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = SortAdapterTwo(
                        R.layout.frag_sort_right_item_four,
                        item.genuine_list.list
                    )
                    hIndicator.bindRecyclerView(rv)
                }
                // Same horizontal three-row grid as type 5, filled from xiaobian_list.
                14 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    more.visibility = View.GONE
                    tv1.text = item.xiaobian_list.title
                    val rv = holder.getView<MyRecyclerView>(R.id.rvList)
                    val gridLayoutManager = GridLayoutManager(
                        context,
                        3
                    )
                    gridLayoutManager.orientation = RecyclerView.HORIZONTAL
                    rv.layoutManager = gridLayoutManager
                    val helper = GravitySnapHelper(
                        Gravity.START,   //停靠位置
                        false,
                        null
                    )
                    rv.onFlingListener = null // Must
                    helper.attachToRecyclerView(rv)
                    var space = 0
                    val itemDecoration = object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.right = space
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = SortAdapterTwo(
                        R.layout.frag_sort_right_item_four,
                        item.xiaobian_list.list
                    )
                    hIndicator.bindRecyclerView(rv)
                }
                // Bottom banner pager, built like type 10 but from banner_bottom. Here a child
                // click opens the game detail for the tapped position in banner_bottom.list.
                15 -> {
                    var game_title = holder.getView<TextView>(R.id.game_title)
                    var game_content = holder.getView<TextView>(R.id.game_content)
                    game_title.text = item.banner_bottom.title
                    game_content.text = item.banner_bottom.msg
                    val tuijian_recycler =
                        holder.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val helper = PagerSnapHelper()
                    tuijian_recycler.onFlingListener = null// 一定要置空
                    helper.attachToRecyclerView(tuijian_recycler)
                    tuijian_recycler.layoutManager = XLinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    val mAdapter =
                        SortAdapterFour(R.layout.home_item_banner_top, item.banner_bottom.list)
                    tuijian_recycler.adapter = mAdapter
                    mAdapter.setOnItemChildClickListener { _, _, position ->
                        context.openGameDetail(item.banner_bottom.list[position].id)
                    }
                }
                // Same horizontal three-row grid as type 5, filled from renqi_list.
                16 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    more.visibility = View.GONE
                    tv1.text = item.renqi_list.title
                    val rv = holder.getView<MyRecyclerView>(R.id.rvList)
                    val gridLayoutManager = GridLayoutManager(
                        context,
                        3
                    )
                    gridLayoutManager.orientation = RecyclerView.HORIZONTAL
                    rv.layoutManager = gridLayoutManager
                    val helper = GravitySnapHelper(
                        Gravity.START,   //停靠位置
                        false,
                        null
                    )
                    rv.onFlingListener = null // Must
                    helper.attachToRecyclerView(rv)
                    var space = 0
                    val itemDecoration = object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.right = space
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = SortAdapterTwo(
                        R.layout.frag_sort_right_item_four,
                        item.renqi_list.list
                    )
                    hIndicator.bindRecyclerView(rv)
                }
                // Same grid again, but the number of rows follows the list size up to three.
                17 -> {
                    val tv1 = holder.getView<TextView>(R.id.tv1)
                    val more = holder.getView<TextView>(R.id.tvMore)
                    val hIndicator = holder.getView<HIndicator>(R.id.hIndicator)
                    more.visibility = View.GONE
                    tv1.text = item.hot_list.title
                    val rv = holder.getView<MyRecyclerView>(R.id.rvList)
                    // Two entries give two rows; five entries give three. initData adds this
                    // section only when hot_list.list is non-empty, so the span count is never 0,
                    // which GridLayoutManager rejects.
                    val gridLayoutManager = GridLayoutManager(
                        context,
                        if (item.hot_list.list.size <= 3) item.hot_list.list.size else 3
                    )
                    gridLayoutManager.orientation = RecyclerView.HORIZONTAL
                    rv.layoutManager = gridLayoutManager
                    val helper = GravitySnapHelper(
                        Gravity.START,   //停靠位置
                        false,
                        null
                    )
                    rv.onFlingListener = null // Must
                    helper.attachToRecyclerView(rv)
                    var space = 0
                    val itemDecoration = object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.right = space
                        }
                    }
                    rv.addItemDecoration(itemDecoration)
                    rv.adapter = SortAdapterTwo(
                        R.layout.frag_sort_right_item_four,
                        item.hot_list.list
                    )
                    hIndicator.bindRecyclerView(rv)
                }
                // Single banner image from the first entry of banner_lowest.list, so that list
                // must be non-empty; a tap on the image opens that entry's game detail.
                18 -> {
                    val game_title = holder.getView<TextView>(R.id.game_title)
                    val game_content = holder.getView<TextView>(R.id.game_content)
                    val image = holder.getView<ImageView>(R.id.banner_img)
                    game_content.text = item.banner_lowest.msg
                    game_title.text = item.banner_lowest.title
                    game_content.text = item.banner_lowest.msg
                    loadImage(
                        image,
                        item.banner_lowest.list[0].image
                    )

                    image.setOnClickListener {
                        context.openGameDetail(item.banner_lowest.list[0].id)
                    }
                }
            }
        }
    }

    /**
     * Maps a tile type to a screen: 1 vouchers, 2 and 3 HomeContentActivity with type "8" or "9",
     * 4 points mall, 5 a signed page in BrowserActivity, and 6 share. Any other type does nothing.
     */
    fun onFuliClick(item: Fuli) {
        when (item.type) {
            1 -> launchActivity(requireActivity(), VouchersActivity::class.java, "gid" to "")
            2 -> launchActivity(
                requireActivity(),
                HomeContentActivity::class.java,
                "type" to "8",
                "title" to "GM特权"
            )
            3 -> launchActivity(
                requireActivity(),
                HomeContentActivity::class.java,
                "type" to "9",
                "title" to "送真充卡"
            )
            4 -> launchActivity(requireActivity(), PointsMallActivity::class.java)
            5 -> {
                // The same time value goes into both the digest and the t parameter, so the two
                // always match. The digest covers the token, then the time, then a fixed suffix,
                // in that order.
                val time = currentTime()
                val sign = digest(UserSession.token + time + "YOUR_SIGN_SALT")
                val url = "https://www.gameportal.example/api/app/v3/?ct=app&ac=huiyuan&app=1&token=" +
                        UserSession.token + "&t=" + time + "&sign=" + sign
                // The signed address and a fixed title go to BrowserActivity through the ExtraKeys
                // title and url extras.
                launchActivity(
                    requireActivity(),
                    BrowserActivity::class.java,
                    ExtraKeys.title to "超级积分卡",
                    ExtraKeys.url to url
                )
            }
            6 -> launchActivity(requireActivity(), ShareActivity::class.java)
        }
    }

    /**
     * Rebuilds the section list from one home response. The order of the adds is the on-screen
     * order: slide 0, top 7, zhongbang 5, huazhi 11, hot 17, renqi 16, kaifu 9, xiaobian 14,
     * genuine 13, then the card grid 8. Groups that are null or empty are skipped. The list is
     * cleared inside the callback, so the old sections stay in place until the response arrives.
     */
    private fun initData() {
        // The callback runs with the response as receiver, so slide, top and the other groups are
        // read straight from it. The slide group is tested directly, while every other group is
        // tested through its list.
        ApiClient.HomeRepository.loadHome {
            beans.clear()
            if (!slide.isNullOrEmpty()) {
                beans.add(
                    HomeBeans(
                        slide = slide,
                        type = 0
                    )
                )
            }
            if (top?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        top = top,
                        type = 7
                    )
                )
            }
            if (zhongbang_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        zhongbang_list = zhongbang_list,
                        type = 5
                    )
                )
            }
            if (huazhi_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        huazhi_list = huazhi_list,
                        type = 11
                    )
                )
            }
            if (hot_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        hot_list = hot_list,
                        type = 17
                    )
                )
            }
            if (renqi_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        renqi_list = renqi_list,
                        type = 16
                    )
                )
            }
            if (kaifu?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        kaifu = kaifu,
                        type = 9
                    )
                )
            }
            if (xiaobian_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        xiaobian_list = xiaobian_list,
                        type = 14
                    )
                )
            }
            if (genuine_list?.list.isNullOrEmpty().not()) {
                beans.add(
                    HomeBeans(
                        genuine_list = genuine_list,
                        type = 13
                    )
                )
            }
            // The card grid pages itself, so it comes last, with no data of its own.
            beans.add(HomeBeans(type = 8))
            // Full refresh. The banner branch sets itself up again with the new slides.
            banner = null
            // Every row is rebound. That includes the card-grid row, whose binding sends its own
            // page-1 request.
            adapter.notifyDataSetChanged()
        }
        // Runs once loadHome returns, outside its callback, so the refresh spinner is cleared
        // without waiting for the callback.
        srlRoot.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_homerecom_open, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh reloads the whole feed through the same path as the first load.
        srlRoot.setOnRefreshListener {
            initData()
        }
        srlRoot.isRefreshing = true
        // The adapter is attached before initData so that the callback's notifyDataSetChanged has
        // a list to update; the layout manager arrives afterwards in initVideo.
        rvRecomNew.adapter = adapter
        // A cache this large keeps off-screen section rows bound, so scrolling back to a row
        // reuses it without running convert again.
        rvRecomNew.setItemViewCacheSize(500)
        initData()
        initVideo()
    }

    /**
     * Installs the vertical layout manager for the outer list and a listener that calls
     * Jzvd.releaseAllVideos()
     * only when scrolling stops after vertical movement with item 0 off screen.
     */
    private fun initVideo() {
        // Shared by the inline listener's two callbacks: onScrolled records whether the latest
        // scroll step moved vertically, and onScrollStateChanged reads it when scrolling stops.
        var isScrolled = false
        var layoutManager = XLinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        rvRecomNew.layoutManager = layoutManager
        // This listener gets its own BooleanRef and the layout manager wrapped in an ObjectRef; it
        // is added before the inline listener and is called first.
        rvRecomNew.addOnScrollListener(HomeRecomOpenFragmentInitVideoScrollListener(Ref.BooleanRef(),
            Ref.ObjectRef<XLinearLayoutManager>().apply { element = layoutManager }))
        rvRecomNew
            .addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only the latest step counts: a step with dy of 0, such as a purely
                        // horizontal one, clears the flag even after earlier vertical movement.
                        isScrolled = dy != 0
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 滑动停止且第一项已移出屏幕
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolled &&
                            layoutManager.findFirstVisibleItemPosition() > 0
                        ) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            )
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume both set the same display type before calling into Jzvd.
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 1
        // Releasing every player on pause means no video keeps playing while the fragment is
        // hidden.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 1
        Jzvd.goOnPlayOnResume()
        // banner is null until the type 0 branch has been bound, so the loop starts only once a
        // banner exists.
        banner?.startLoop()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with startLoop in onResume.
        banner?.stopLoop()
    }

    /**
     * Rows of the top-list section. Registering linear_game here is what lets the listener set in
     * the type 7 branch receive child clicks.
     */
    private inner class TuiJianAdapter(layoutResId: Int, beans: ArrayList<TopList>) :
        BaseQuickAdapter<TopList, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        init {
            addChildClickViewIds(R.id.linear_game)
        }

        override fun convert(holder: BaseViewHolder, item: TopList) {
            val image = holder.getView<ImageView>(R.id.image)
            loadImage(
                image,
                item.icon
            )
            // setText returns the holder, so the three texts are set in one chain.
            holder.setText(R.id.name, item.name)
                .setText(R.id.type_info, item.biaoqian)
                .setText(R.id.info_top, item.type)
        }
    }

    /**
     * Rows of the open-server section, showing icon, game name, server name and open time;
     * linear_game is registered for child clicks just as in TuiJianAdapter.
     */
    private inner class KaiFuAdapter(layoutResId: Int, beans: ArrayList<KaiFuList>) :
        BaseQuickAdapter<KaiFuList, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        init {
            addChildClickViewIds(R.id.linear_game)
        }

        override fun convert(holder: BaseViewHolder, item: KaiFuList) {
            val image = holder.getView<ImageView>(R.id.image)
            loadImage(
                image,
                item.icon
            )
            holder.setText(R.id.name, item.name)
                .setText(R.id.fu_name, item.server_name)
                .setText(R.id.fu_time, item.time)
        }
    }

    /**
     * Image-only pages for the banner sections 10 and 15; banner_img is registered so that taps on
     * the image reach those sections' child-click listeners.
     */
    private inner class SortAdapterFour(layoutResId: Int, beans: ArrayList<BannerTopList>) :
        BaseQuickAdapter<BannerTopList, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        init {
            addChildClickViewIds(R.id.banner_img)
        }

        override fun convert(holder: BaseViewHolder, item: BannerTopList) {
            val image = holder.getView<ImageView>(R.id.banner_img)
            loadImage(
                image,
                item.image
            )
        }
    }

    /**
     * Each tile routes its click through onFuliClick using the tile's type.
     */
    inner class FuliAdapter(layoutResId: Int, beans: ArrayList<Fuli>) :
        BaseQuickAdapter<Fuli, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        /**
         * The listener is replaced on each bind, so it always passes the Fuli currently shown in
         * the row.
         */
        override fun convert(holder: BaseViewHolder, item: Fuli) {
            holder.setText(R.id.top_name, item.name)
            val image = holder.getView<ImageView>(R.id.top_icon)
            loadImage(image, item.icon)
            holder.itemView.setOnClickListener {
                onFuliClick(item)
            }
        }
    }

    /**
     * Rows of the paged card grid. Clicks on linear_game go to SortAdapterThreeClickListener,
     * which receives this adapter and the bound item.
     */
    inner class SortAdapterThree(layoutResId: Int, beans: ArrayList<KaPaiList>) :
        BaseQuickAdapter<KaPaiList, BaseViewHolder>(
            layoutResId,
            beans
        ) {

        override fun convert(holder: BaseViewHolder, item: KaPaiList) {
            val image = holder.getView<ImageView>(R.id.image)
            loadImage(
                image,
                item.icon
            )
            holder.setText(R.id.name, item.name)
                .setText(R.id.biaoqian, item.biaoqian)
            holder.getView<LinearLayout>(R.id.linear_game)
                .setOnClickListener(SortAdapterThreeClickListener(this, item))
        }
    }

    /**
     * Pages of the video section. Each page sets up its own player with an address rewritten by
     * MyApplication.getProxy, a 16 by 9 ratio and a poster image, then fills the game info below
     * it.
     */
    inner class SortAdapterFive(layoutResId: Int, beans: ArrayList<HuaZhiList>) :
        BaseQuickAdapter<HuaZhiList, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        override fun convert(holder: BaseViewHolder, item: HuaZhiList) {
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home)
                .setUp(
                    MyApplication.getProxy(
                        context!!
                    )!!.getProxyUrl(
                        item.video
                    ),
                    "", 0
                )
            loadImage(
                holder.getView<JzvdStdVolume>(R.id.jzvideo_home).posterImageView,
                item.image
            )
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home).widthRatio = 16
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home).heightRatio = 9


            val icon = holder.getView<ImageView>(R.id.icon_img)
            val name = holder.getView<TextView>(R.id.game_name)
            val bq1 = holder.getView<TextView>(R.id.bq1)
            val bq2 = holder.getView<TextView>(R.id.bq2)
            val bq3 = holder.getView<TextView>(R.id.bq3)
            val desc = holder.getView<TextView>(R.id.desc)
            loadImage(
                icon,
                item.icon
            )
            name.text = item.name
            holder.getView<LinearLayout>(R.id.linear_game)
                .setOnClickListener(SortAdapterFiveClickListener(this, item))
            // Same label rule as the featured card: one to three labels fill bq1 to bq3 in order,
            // and other counts leave all three as they were.
            when (item.biaoqian.size) {
                1 -> {
                    bq1.text = item.biaoqian[0]
                }
                2 -> {
                    bq1.text = item.biaoqian[0]
                    bq2.text = item.biaoqian[1]
                }
                3 -> {
                    bq1.text = item.biaoqian[0]
                    bq2.text = item.biaoqian[1]
                    bq3.text = item.biaoqian[2]
                }
            }
            desc.text = item.point + "分" + "    " + item.type
        }
    }

    /**
     * Rows shared by the grid sections 5, 13, 14, 16 and 17: icon, name, size, up to three labels
     * and the score line. Clicks on linear_game go to SortAdapterTwoClickListener with this
     * adapter and the item.
     */
    inner class SortAdapterTwo(layoutResId: Int, beans: ArrayList<ZhongBangList>) :
        BaseQuickAdapter<ZhongBangList, BaseViewHolder>(
            layoutResId,
            beans
        ) {

        override fun convert(holder: BaseViewHolder, item: ZhongBangList) {
            val icon = holder.getView<ImageView>(R.id.icon_img)
            val name = holder.getView<TextView>(R.id.game_name)
            val bq1 = holder.getView<TextView>(R.id.bq1)
            val bq2 = holder.getView<TextView>(R.id.bq2)
            val bq3 = holder.getView<TextView>(R.id.bq3)
            val desc = holder.getView<TextView>(R.id.desc)
            loadImage(
                icon,
                item.icon
            )
            name.text = item.name
            // The size text gets "MB" appended as is, so "120" shows as "120MB".
            holder.setText(R.id.gameSize, item.size + "MB")
            when (item.biaoqian.size) {
                1 -> {
                    bq1.text = item.biaoqian[0]
                }
                2 -> {
                    bq1.text = item.biaoqian[0]
                    bq2.text = item.biaoqian[1]
                }
                3 -> {
                    bq1.text = item.biaoqian[0]
                    bq2.text = item.biaoqian[1]
                    bq3.text = item.biaoqian[2]
                }
            }
            holder.getView<LinearLayout>(R.id.linear_game)
                .setOnClickListener(SortAdapterTwoClickListener(this, item))
            desc.text = item.point + "分" + "    " + item.type
        }
    }

    /**
     * Category chips for type 4. A tap opens HomeContentActivity with the category's id and name.
     */
    inner class SortAdapter(layoutResId: Int, beans: ArrayList<Fenlei>) :
        BaseQuickAdapter<Fenlei, BaseViewHolder>(
            layoutResId,
            beans
        ) {
        override fun convert(holder: BaseViewHolder, item: Fenlei) {
            holder.setText(R.id.tv1, item.name)
            holder.itemView.setOnClickListener {
                // item.id travels under the same "type" key that onFuliClick fills with "8" or "9".
                launchActivity(
                    requireActivity(),
                    HomeContentActivity::class.java,
                    "type" to item.id,
                    "title" to item.name
                )
            }
        }
    }

    /**
     * Divides through BigDecimal and rounds half up to scale places. div(10.0, 3.0, 2) gives 3.33
     * and div(2.0, 3.0, 2) gives 0.67. A v2 of 0.0 makes divide throw ArithmeticException.
     */
    fun div(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        // Building from the string form keeps a value such as 0.1 as 0.1 rather than its binary
        // expansion. NaN or infinite inputs have no BigDecimal form, and this constructor throws
        // NumberFormatException for them.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto-loop if a banner is still held at this point.
        banner?.stopLoop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        banner = null
    }

    /**
     * Declared without inner, so it holds no fragment reference and gets its context from the
     * adapter. Each row is drawn through data binding, with its own horizontal tag list.
     */
    class GameListBorderAdapter(layoutResId: Int, beans: ArrayList<GameX>) :
        BaseQuickAdapter<GameX, BaseDataBindingHolder<GameListBorderBinding>>(
            layoutResId,
            beans
        ), LoadMoreModule {

        override fun convert(holder: BaseDataBindingHolder<GameListBorderBinding>, item: GameX) {
            // If the holder has no binding, the row is left as inflated and gets no click
            // listener.
            val binding = holder.dataBinding ?: return
            binding.item = item
            binding.bq.layoutManager =
                XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val bqAdapter = TagAdapter(R.layout.bq_item, item.biaoqian)
            binding.bq.adapter = bqAdapter
            // Set on every bind so the click always opens the game currently bound to the row.
            holder.itemView.setOnClickListener {
                context.openGameDetail(item.id)
            }
        }
    }
}
