/*
 * Shows a closable screen with a fixed title that splits deal orders into five tabs, each tab a
 * pull-to-refresh list filled page by page from DealManager.myDeals. Once the activity exists, the
 * fragment wires a ViewPager to a TabLayout. The pager adapter inflates a new list page for each
 * tab and attaches a refresh listener and a load-more listener to it. Both listeners share that
 * tab's deal list and two boxed page counters: refresh reloads page 1, and load more appends the
 * next page.
 */
package com.quamera.qianyou.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gushenge.core.beans.Deal
import com.gushenge.core.listeners.ResultListener
import com.gushenge.core.requests.DealManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quamera.qianyou.R
import com.quamera.qianyou.adapters.DealListAdapter
import kotlin.jvm.internal.Ref

class MyDealFragment : AppBaseFragment() {

    /**
     * The size of this list sets the page count, and each label's index is sent to myDeals as the
     * position, so reordering it changes which query each tab runs.
     */
    private val tabTitles = arrayListOf("全部", "待审核", "出售中", "已出售", "已购买")
    /**
     * Assigned in onActivityCreated and read by instantiateItem and the layout manager, so pages
     * must not be built before that assignment.
     */
    private lateinit var context: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_mydeal, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before initViews so the pager adapter has an activity to inflate pages with.
        context = requireActivity()
        initViews()
        initData()
    }


    private fun initViews() {
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerAdapter()
        // Runs after the adapter is set so the tabs take their labels from getPageTitle.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text="我的订单"
    }

    private fun initData() {
    }


    inner class ViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity with the view
            // is the whole test.
            return `object` == view
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, then attached at the end of this method.
            val view = LayoutInflater.from(context).inflate(R.layout.recyclerview, null)
            val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.root)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val deals = ArrayList<Deal>()

            recyclerView.layoutManager =
                object : LinearLayoutManager(context) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            val adapter = DealListAdapter(R.layout.mydeal_item, deals)
            recyclerView.adapter = adapter
            // Automatic load-more is off, so the next page is fetched only when the user pulls up.
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.autoRefresh()
            // Boxed so the refresh listener, the load-more listener and its callback all see the
            // same counters; e.g. after a refresh reports p=1, the next load more asks for page 2.
            val page = Ref.IntRef()
            page.element = 1
            val maxPage = Ref.IntRef()
            maxPage.element = 1
            // 处理下拉刷新
            val refreshListener =
                DealRefreshListener(position, deals, page, maxPage, refreshLayout, adapter)

            refreshLayout.setOnRefreshListener(refreshListener)

            // 处理上拉加载
            val loadMoreListener =
                DealLoadMoreListener(position, deals, page, maxPage, refreshLayout, adapter)
            refreshLayout.setOnLoadMoreListener(loadMoreListener)

            container.addView(view)
            return view
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removing the view also drops that page's list and listeners, so a re-created tab
            // starts again from page 1.
            container.removeView(`object` as View)
        }
        inner class  DealRefreshListener(
            private val position: Int,
            private val deals: ArrayList<Deal>,
            private val page: Ref.IntRef,
            private val maxPage: Ref.IntRef,
            private val refreshLayout: SmartRefreshLayout,
            private val adapter: DealListAdapter
        ): OnRefreshListener{
            override fun onRefresh(layout: RefreshLayout) {
                // Always asks for page 1, so a refresh resets the tab regardless of how far it had
                // paged.
                DealManager.myDeals(position,1, object : ResultListener{
                    override fun error() {
                        // Only the empty view is set; deals already shown stay in the list.
                        adapter.setEmptyView(R.layout.empty)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }

                    override fun success(beans: Any, p: Int, max: Int) {
                        // Clearing before adding makes a refresh replace the list instead of
                        // appending to it.
                        deals.clear()
                        deals.addAll(beans as ArrayList<Deal>)
                        page.element = p
                        maxPage.element = max
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        adapter.notifyDataSetChanged()
                    }
                })
            }
        }

        inner class DealLoadMoreListener(
            val position: Int,
            val deals: ArrayList<Deal>,
            val page: Ref.IntRef,
            val maxPage: Ref.IntRef,
            val refreshLayout: SmartRefreshLayout,
            val adapter: DealListAdapter
        ): OnLoadMoreListener{
            override fun onLoadMore(layout: RefreshLayout) {
                // 加载下一页
                DealManager.myDeals(position, page.element + 1, DealLoadMoreCallback(this))
            }
        }

        /**
         * Reaches the tab's shared list, counters, layout and adapter through the listener's
         * public fields.
         */
        inner class DealLoadMoreCallback(private val loadMoreListener: DealLoadMoreListener):ResultListener {
            override fun error() {
                loadMoreListener.refreshLayout.finishRefresh()
                loadMoreListener.refreshLayout.finishLoadMore()
            }

            /**
             * Appends instead of clearing; page changes only here, so after an error the same next
             * page is requested again.
             */
            override fun success(beans: Any, p: Int, max: Int) {
                loadMoreListener.deals.addAll(beans as ArrayList<Deal>)
                loadMoreListener.page.element = p
                loadMoreListener.maxPage.element = max
                loadMoreListener.refreshLayout.finishRefresh()
                loadMoreListener.refreshLayout.finishLoadMore()
                loadMoreListener.adapter.notifyDataSetChanged()
            }
        }

    }


}
