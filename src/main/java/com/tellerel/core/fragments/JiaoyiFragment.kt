/*
 * Shows a trading screen where three tabs share one list: tab one loads the searchable small-trade
 * list into dealAdapter, tabs two and three load small-trade goods into a TradeGoodAdapter with
 * price type 1 or 2, and pulling up appends further goods pages. Apart from the tabs, a horizontal
 * bar of game navs drives a two-column grid of good items, sorted by priceSortState and
 * timeSortState. Every listener is wired in initDefaultState from onViewCreated, and then tab
 * three is clicked so it opens first. The network callbacks that fill views return early when the
 * fragment no longer has a view.
 */
package com.tellerel.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gushenge.core.beans.Safety
import com.gushenge.core.constants.GlobalKeys
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.UserRequest
import com.tellerel.core.R
import com.tellerel.core.activities.AccDetailYiyouActivity
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.KeFuLKKBActivity
import com.tellerel.core.activities.SmallToSellJYActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.activities.deal.DealNewActivity
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity
import com.tellerel.core.http.bean.GoodItem
import com.tellerel.core.http.bean.GoodNav
import com.tellerel.core.http.bean.SmallTradeGoodBean
import com.tellerel.core.network.request.RequestUtil
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.tellerel.core.utils.checkLogin
import unnamed.startActivityWithExtras as launchActivity
import unnamed.ImageUtils.loadImage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.jetbrains.anko.internals.AnkoInternals
import unnamed.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class JiaoyiFragment : BaseFragment() {
    /**
     * Passed unchanged to every getSmallTradeList call. No code in this class assigns it, so it
     * stays 0.
     */
    private var gameId = 0
    /**
     * Replaced each time tab two or three loads, and the load-more handler appends to whichever
     * adapter is current. It stays null until one of those tabs has answered, and addData is
     * skipped while it is null.
     */
    private var goodsAdapter: TradeGoodAdapter? = null

    /**
     * Assigned only in tab one's callback, which is why loadTradeList checks isInitialized before
     * using it.
     */
    lateinit var dealAdapter: DealNewActivity.DealAdapter

    lateinit var topAdapter: DealNewActivity.TopAdapter
    /**
     * Each sort handler clears the other sort key, so after any sort click only one of the two
     * keys is nonzero when getGoodItems is called.
     */
    var priceSortState = 0 //0:默认 2:从大到小 1:从小到大
    var timeSortState = 0 //0:默认 2:从大到小 1:从小到大
    private var categoryId = 1
    private var keyword = ""
    /**
     * One counter is shared by all three tabs and by load-more. Each tab click resets it to 1,
     * load-more increments it, and loadTradeList overwrites it with the response's p.
     */
    private var page = 1
    private var maxPage = 1
    /**
     * Holds the game_id of the nav whose items fill the grid. It is set to the first nav when the
     * navs arrive and changes on each tap.
     */
    var gameNavId = 1
    /**
     * Built with the field, so it exists before any nav response arrives. The grid is attached to
     * it once, and loadGoodItems only replaces its list.
     */
    private val goodItemAdapter =
        GoodItemAdapter(R.layout.item_home_type_game, arrayListOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_jiaoyi, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefaultState()
        // Open the third tab once all listeners are in place
        view.findViewById<TextView>(R.id.tvtypethree).callOnClick()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Relies on requireView, so it must run after onCreateView has returned a view, as it does
     * from onViewCreated. It also starts the single getGoodNavs request.
     */
    private fun initDefaultState() {
        view?.findViewById<TextView>(R.id.tvtypeone)?.setOnClickListener {
            // Load-more is turned off on this tab because the load-more handler fetches goods
            // pages, not trade-list pages.
            requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).setEnableLoadMore(false)
            page = 1
            RequestUtil.getSmallTradeList(gameId, page, categoryId, keyword) {
                // The answer may come after the user has left the screen: there is no view to fill.
                if (view == null) return@getSmallTradeList
                // Ends any refresh spinner once the list has arrived.
                requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).finishRefresh()
                // Every tab answer builds a new layout manager and adapter, so the list starts
                // again from its top on each tab switch.
                val mLayoutManager = GridLayoutManager(requireContext(), 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                requireView().findViewById<RecyclerView>(R.id.rvList)?.layoutManager =
                    mLayoutManager
                dealAdapter = DealNewActivity.DealAdapter(R.layout.item_home_dealist_bom, list)
                requireView().findViewById<RecyclerView>(R.id.rvList).adapter = dealAdapter
                dealAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Item clicks do nothing on this tab
                    }
                })
            }

            // The colours change at click time, before any response, so the highlight moves even
            // while the request is pending.
            requireView().findViewById<TextView>(R.id.tvtypeone)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tvtypetwo)
                .setTextColor(resources.getColor(R.color.font_66))
            requireView().findViewById<TextView>(R.id.tvtypethree)
                .setTextColor(resources.getColor(R.color.font_66))
        }
        // Tab two never touches the load-more flag. It keeps whatever the previous tab set: false
        // after tab one, true after tab three.
        requireView().findViewById<TextView>(R.id.tvtypetwo)?.setOnClickListener {
            page = 1
            RequestUtil.getSmallTradeGoods(page) {
                if (view == null) return@getSmallTradeGoods
                val mLayoutManager = GridLayoutManager(requireContext(), 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                requireView().findViewById<RecyclerView>(R.id.rvList)?.layoutManager =
                    mLayoutManager
                // Price type 1 makes each row show the item's new_Price.
                goodsAdapter =
                    TradeGoodAdapter(
                        1,
                        R.layout.item_home_dealist_bom,
                        result.data
                    )
                requireView().findViewById<RecyclerView>(R.id.rvList).adapter =
                    goodsAdapter

            }
            requireView().findViewById<TextView>(R.id.tvtypeone)
                .setTextColor(resources.getColor(R.color.font_66))
            requireView().findViewById<TextView>(R.id.tvtypetwo)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tvtypethree)
                .setTextColor(resources.getColor(R.color.font_66))
        }
        // This is the tab opened from onViewCreated, and it turns load-more on so pulling up
        // appends the next goods page.
        requireView().findViewById<TextView>(R.id.tvtypethree)?.setOnClickListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).setEnableLoadMore(true)
            page = 1
            RequestUtil.getSmallTradeGoods(page) {
                if (view == null) return@getSmallTradeGoods
                val mLayoutManager = GridLayoutManager(requireContext(), 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                requireView().findViewById<RecyclerView>(R.id.rvList)?.layoutManager =
                    mLayoutManager
                // Price type 2 makes each row show ¥1 instead of new_Price, and the same type is
                // passed on to the detail screen.
                goodsAdapter =
                    TradeGoodAdapter(
                        2,
                        R.layout.item_home_dealist_bom,
                        result.data
                    )
                requireView().findViewById<RecyclerView>(R.id.rvList).adapter =
                    goodsAdapter

            }
            requireView().findViewById<TextView>(R.id.tvtypeone)
                .setTextColor(resources.getColor(R.color.font_66))
            requireView().findViewById<TextView>(R.id.tvtypetwo)
                .setTextColor(resources.getColor(R.color.font_66))
            requireView().findViewById<TextView>(R.id.tvtypethree)
                .setTextColor(resources.getColor(R.color.black))
        }

        // Nothing happens unless checkLogin passes. After that, the safety info decides which
        // screen opens.
        requireView().findViewById<TextView>(R.id.btSold).setOnClickListener {
            if (checkLogin(this)) {
                UserRequest.getSafetyInfo(object : ResultListener {
                    override fun onSuccess(bean: Any) {
                        // The cast throws if the listener is handed anything other than a Safety.
                        bean as Safety
                        // Only nav entries with type 0 count. With none, nothing opens, and each
                        // matching entry starts its own activity.
                        for (item in bean.nav) {
                            if (item.type == 0) {
                                // Status "已认证" opens the sell screen. Any other status opens the
                                // verification screen.
                                if (item.status == "已认证") {
                                    AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        SmallToSellJYActivity::class.java,
                                        arrayOf()
                                    )
                                } else {
                                    AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        VerifiedActivity::class.java,
                                        arrayOf()
                                    )
                                }
                            }
                        }
                    }

                })
            }
        }

        // Opens BaseFragmentActivity with type key 6. The btDealKnow handler below differs only by
        // passing 7.
        requireView().findViewById<TextView>(R.id.btHistory).setOnClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                BaseFragmentActivity::class.java,
                arrayOf(GlobalKeys.typeKey() to 6)
            )
        }

        requireView().findViewById<TextView>(R.id.btDealKnow).setOnClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                BaseFragmentActivity::class.java,
                arrayOf(GlobalKeys.typeKey() to 7)
            )
        }

        requireView().findViewById<TextView>(R.id.btService).setOnClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                KeFuLKKBActivity::class.java,
                arrayOf()
            )
        }
        // Any editor action reads the current text and reloads. Returning true marks the action as
        // handled.
        requireView().findViewById<EditText>(R.id.etSearch)
            .setOnEditorActionListener { _, _, _ ->
                keyword = requireView().findViewById<EditText>(R.id.etSearch).text.toString()
                loadTradeList()
                true
            }

        // The keyword is cleared before the reload, so the list comes back unfiltered.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            keyword = ""
            requireView().findViewById<EditText>(R.id.etSearch).setText("")
            loadTradeList()
        }
        // Pull-to-refresh only closes the spinner. It starts no request.
        requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).setOnRefreshListener {

            requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).finishRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).setOnLoadMoreListener { //上拉加载

            // The page is raised before the request. For example, after tab three loads page 1,
            // the first pull asks for page 2 and appends it.
            page++
            RequestUtil.getSmallTradeGoods(page) {
                if (view == null) return@getSmallTradeGoods
                requireView().findViewById<SmartRefreshLayout>(R.id.deal_root).finishLoadMore()
                // The new goods are added to the current adapter, so they follow the rows already
                // shown.
                goodsAdapter?.addData(result.data)
            }

        }
        requireView().findViewById<TextView>(R.id.order_price).setOnClickListener {
            // Toggles between 2 (descending) and 1 (ascending). From 0 or 1 it always goes to 2.
            // The arrow shows the direction.
            if (priceSortState == 2) {
                requireView().findViewById<TextView>(R.id.order_price)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.item_deallist_top_arrow_up, 0)
                priceSortState = 1
            } else {
                requireView().findViewById<TextView>(R.id.order_price)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.item_deallist_top_arrow_down
                        ),
                        null
                    );
                priceSortState = 2

            }
            // Clearing the time key means the grid is ordered by price alone.
            timeSortState = 0
            loadGoodItems()
        }
        // Works like the price toggle. The first press sets 2 (descending), later presses switch
        // between 2 and 1, and the price key is cleared.
        requireView().findViewById<TextView>(R.id.order_time).setOnClickListener {
            if (timeSortState == 2) {
                requireView().findViewById<TextView>(R.id.order_time)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.item_deallist_top_arrow_up, 0)
                timeSortState = 1
            } else {
                requireView().findViewById<TextView>(R.id.order_time)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.item_deallist_top_arrow_down
                        ),
                        null
                    );
                timeSortState = 2

            }
            priceSortState = 0
            loadGoodItems()
        }
        requireView().findViewById<RecyclerView>(R.id.right)
            .apply {
                // Scrolling is off in both directions, so the grid never scrolls by itself.
                layoutManager = object : GridLayoutManager(requireContext(), 2) {
                    override fun canScrollHorizontally() = false

                    override fun canScrollVertically() = false
                }
                adapter = goodItemAdapter
            }
        // The callback's receiver is the mutable nav list. The nav adapter is built on that same
        // list, so changes made to it in the click handler show after a notify.
        RequestUtil.getGoodNavs(100) {
            if (view == null) return@getGoodNavs
            val navAdapter = GameNavAdapter(R.layout.item_sort_type, this)
            navAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Reloads the grid for the tapped game and moves the highlight to it.
                    this@getGoodNavs.forEachIndexed { i, nav -> this@getGoodNavs[i] = nav.copy(selected = i == position) }
                    // The elements were replaced through copy in the shared list, so the adapter
                    // must be told to redraw. For example, tapping index 2 of four navs leaves
                    // only index 2 selected.
                    adapter.notifyDataSetChanged()
                    gameNavId = this@getGoodNavs[position].game_id
                    loadGoodItems()
                }
            })
            // The nav bar is a horizontal list built with XLinearLayoutManager.
            requireView().findViewById<RecyclerView>(R.id.rv_gname).apply {
                layoutManager = XLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = navAdapter
            }
            // With no game on sale the bar and the grid stay empty.
            if (isEmpty()) return@getGoodNavs
            // With at least one nav present, the first game's items load straight away.
            gameNavId = this[0].game_id
            loadGoodItems()
        }
    }


    /**
     * Uses the current gameNavId and both sort keys, and the response list replaces the grid's
     * items.
     */
    private fun loadGoodItems() {
        RequestUtil.getGoodItems(gameNavId, priceSortState, timeSortState) {
            goodItemAdapter.setList(this)
            goodItemAdapter.notifyDataSetChanged()
        }
    }

    private fun loadTradeList() {
        // dealAdapter is only assigned in tab one's handler: before that tab has loaded, a
        // search or a clear opens it, and it loads with the keyword.
        if (!::dealAdapter.isInitialized) {
            requireView().findViewById<TextView>(R.id.tvtypeone).callOnClick()
            return
        }
        // Always asks for page 1 with the current keyword. The response then sets page and maxPage
        // from its p and max_p.
        RequestUtil.getSmallTradeList(gameId, 1, categoryId, keyword) {
            dealAdapter.setList(list)
            page = p
            maxPage = max_p
            dealAdapter.notifyDataSetChanged()
        }
    }

    /**
     * priceType chooses the price text on each row and is passed to GoodsContentActivity as
     * "gudingPriceType".
     */
    class TradeGoodAdapter(
        val priceType: Int,
        val layoutRes: Int,
        beans: ArrayList<SmallTradeGoodBean>
    )
        : BaseQuickAdapter<SmallTradeGoodBean, BaseViewHolder>(layoutRes, beans) {
        override fun convert(holder: BaseViewHolder, item: SmallTradeGoodBean) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val curDate = Date()
            // The shown time is now minus a random whole number of minutes from 0 to 2799. For
            // example, a draw of 90 gives 5,400,000 ms, 1.5 hours earlier. The largest product,
            // 167,940,000, fits in an Int before toLong. The time is recomputed on every bind.
            curDate.time = curDate.time - ((Random().nextInt(2800) * 1000 * 60).toLong())
            holder.setText(R.id.tvTitle, item.list_Title)
                .setText(R.id.tvTime, "发布于 ${dateFormat.format(curDate)}")
                .setText(
                    R.id.price,
                    "¥${if (priceType == 1) item.new_Price else 1}"
                )
            loadImage(
                holder.getView(R.id.ivImage),
                item.list_Img
            )
            // substring(4) drops the four-character "发布于 " prefix, so the extra carries only the
            // formatted date shown on the row.
            holder.itemView.setOnClickListener {
                launchActivity(
                    context,
                    GoodsContentActivity::class.java,
                    "gudingPriceType" to priceType,
                    "content_id" to item.id,
                    "randomDate" to holder.getView<TextView>(R.id.tvTime).text.toString()
                        .substring(4)
                )
            }
        }

    }

    private inner class GoodItemAdapter(layoutResId: Int, beans: ArrayList<GoodItem>) :
        BaseQuickAdapter<GoodItem, BaseViewHolder>(layoutResId, beans) {
        override fun convert(holder: BaseViewHolder, item: GoodItem) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val curDate = Date()
            curDate.time = curDate.time - ((Random().nextInt(2800) * 1000 * 60).toLong())
            loadImage(
                holder.getView(R.id.gameicon),
                item.list_Img,
            )
            // The game_name view holds the generated time text, and the title goes to
            // game_leichong.
            holder.setText(
                R.id.game_name, "发布于 ${dateFormat.format(curDate)}"
            )

            // The price text is set only when old_Price is present. A value that does not parse
            // falls back to 1999 before being multiplied by 4: "25" shows ¥100.0 and "abc" shows
            // ¥7996.0.
            item.old_Price?.let {
                var price = 1999f
                try {
                    price = it.toFloat()
                } catch (ignored: NumberFormatException) {

                }
                holder.setText(R.id.game_price, "¥${price.times(4)}")
            }
            holder.setText(R.id.game_leichong, item.list_Title)
            holder.itemView.setOnClickListener {
                // The item id is converted to Int and sent as "aid" to AccDetailYiyouActivity.
                launchActivity(context, AccDetailYiyouActivity::class.java, "aid" to item.id.toInt())
            }
        }

    }

    /**
     * Draws one nav chip. A selected chip gets the white rounded background and primary text, and
     * every other chip gets no background and white text.
     */
    class GameNavAdapter(layoutResId: Int, navs: MutableList<GoodNav>) :
        BaseQuickAdapter<GoodNav, BaseViewHolder>(layoutResId, navs) {
        override fun convert(helper: BaseViewHolder, item: GoodNav) {
            // Resource 0 clears the background, so a recycled holder that was selected before
            // loses its highlight.
            helper.setBackgroundResource(R.id.text, if (item.selected) R.drawable.bg_10dp_white else 0)
            helper.setTextColor(R.id.text,
                if (item.selected) context.resources.getColor(R.color.primary) else context.resources.getColor(
                    R.color.white
                )
            )
            helper.setText(R.id.text, item.game_Name)

        }
    }

}
