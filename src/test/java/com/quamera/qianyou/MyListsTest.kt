/*
 * Covers the user's list screens: points, bill, orders, coupons and the member centre, each run
 * against TestServer after the @Before login. Lists fill asynchronously, so tests wait with
 * TestServer.awaitUntil, PullLayouts or fixed settle times before reading rows. TabLists picks a
 * tab's page, its refresh layout and its rows. Two paging styles are exercised: pull layouts that
 * load the next page on a drag up and reload on a drag down, and adapters whose last item is a
 * footer that loads more when reached or tapped.
 */
package com.quamera.qianyou

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnerix.appb.R
import com.calnerix.appb.activitys.BillActivity
import com.calnerix.appb.activitys.MemberCenterActivity
import com.calnerix.appb.activitys.MyCouponActivity
import com.calnerix.appb.activitys.MyOrderActivity
import com.calnerix.appb.activitys.PointDetailActivity
import com.google.android.material.tabs.TabLayout
import com.gushenge.core.beans.MyOrder
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BaseQuickAdapter
import unnamed.Constants

@RunWith(RobolectricTestRunner::class)
class MyListsTest {

    @Before
    fun login() {
        TestServer.connect()
        // Every test here runs signed in.
        TestServer.login()
    }

    private fun footer(list: RecyclerView): TextView {
        // Scrolling to the last position binds the footer; the settle gives the layout time before
        // its holder is read.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestServer.settle(100)
        // The footer is the adapter's last item and its view is a TextView; the cast fails if a
        // data row sits last.
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView as TextView
    }

    /** On a phone's height: on Robolectric's 470dp screen the bill's list is too short for a pull to reach its header's height. */
    @Test
    @Config(qualifiers = "h640dp")
    fun pointsDetailAndBillPageEachTabAndShowTheEmptyView() {
        val points = Robolectric.buildActivity(PointDetailActivity::class.java).setup().get()
        assertEquals("积分明细", points.findViewById<TextView>(R.id.tvTitle).text)
        val income = TabLists.page(points, 0)
        // Both tabs load as they open, and each pages by its own count.
        PullLayouts.awaitRunning {
            // Waiting on both tabs and on the income layout being idle keeps the later drags from
            // racing the first loads.
            TabLists.names(TabLists.page(points, 1)).size == 1 && TabLists.names(income).size == 4 &&
                TabLists.layout(income).state == RefreshState.None
        }
        TestServer.settle(100)
        assertEquals("10积分", TabLists.firstAmount(income))
        // A drag up past the end loads the next page; past the last page it says so.
        PullLayouts.dragUntil(TabLists.layout(income), PullLayouts::pullUp) { TabLists.names(income).size == 5 }
        // The fifth income row, from the second page, is 注册奖励.
        assertEquals("注册奖励", TabLists.names(income).last())
        PullLayouts.dragUntil(TabLists.layout(income), PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        // The drag past the last page adds nothing, so the count stays at five.
        assertEquals(5, TabLists.names(income).size)
        // A drag down reloads the first page in place of the list.
        PullLayouts.dragUntil(TabLists.layout(income), PullLayouts::pullDown) { TabLists.names(income).size == 4 }

        val bill = Robolectric.buildActivity(BillActivity::class.java).setup().get()
        val games = TabLists.page(bill, 0)
        PullLayouts.awaitRunning { TabLists.names(games).size == 4 && TabLists.layout(games).state == RefreshState.None }
        // Pulling down reloads the games tab, which holds four rows again afterwards.
        PullLayouts.pullDown(TabLists.layout(games))
        TestServer.awaitUntil { TabLists.names(games).size == 4 }
        TestServer.settle(100)
        assertEquals("¥30.00", TabLists.firstAmount(games))
        // No coin records: the empty view.
        bill.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val coins = TabLists.page(bill, 1)
        PullLayouts.pullDown(TabLists.layout(coins))
        val list = coins.findViewById<RecyclerView>(R.id.recyclerView)
        // The first item's view type becomes EMPTY_VIEW once the adapter shows its empty view, so
        // the wait checks the type rather than a count.
        TestServer.awaitUntil { list.adapter!!.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW }
        TestServer.settle(100)
        // The empty view's first child holds the 暂无数据 text.
        assertEquals("暂无数据", (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text })
    }

    @Test
    fun ordersPageRefreshAndTellWhenThereIsNoLogistics() {
        val activity = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        @Suppress("UNCHECKED_CAST")
        val orders = { (list.adapter as BaseQuickAdapter<MyOrder, *>).data.toList() }
        TestServer.awaitUntil { orders().size == 4 }
        // Scrolled to the end, the footer shows and loads the next page by itself, until the last.
        list.scrollBy(0, 2000)
        TestServer.awaitUntil { orders().size > 4 }
        // Each pass scrolls again to reach the next page, until the last item is the footer
        // reading 没有更多了.
        TestServer.awaitUntil {
            list.scrollBy(0, 2000)
            (list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView as? TextView)?.text == "没有更多了"
        }
        val all = orders()
        // No order repeats across pages.
        assertEquals(all.distinct(), all)

        PullLayouts.pullDown(activity.findViewById<SwipeRefreshLayout>(R.id.roots))
        // A fixed settle lets the refresh finish before the list is compared.
        TestServer.settle(1000)
        // Page 1 again, in place of the list.
        assertEquals(all.take(4), orders())
        // and it pages again to its end.
        list.scrollBy(0, 2000)
        TestServer.awaitUntil { orders().size > 4 }

        // Indices come from the full list, and the orders at the front load again after the
        // refresh.
        val shipped = all.indexOfFirst { it.log_sn.isNotEmpty() }
        list.scrollToPosition(shipped)
        TestServer.settle(100)
        list.findViewHolderForAdapterPosition(shipped)!!.itemView.performClick()
        // An order with a logistics number opens without any toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        val unsent = all.indexOfFirst { it.log_sn.isEmpty() }
        list.scrollToPosition(unsent)
        TestServer.settle(100)
        list.findViewHolderForAdapterPosition(unsent)!!.itemView.performClick()
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast())
    }

    /** On a screen taller than the first page of orders, the next page waits for a tap on the footer. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aShortFirstPageOfOrdersLoadsMoreOnlyByATap() {
        val list = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvList)
        // At 2000dp the first four orders plus the footer (5 items) fit on screen, so the footer
        // never scrolls in to load by itself; the settle and the second check confirm the count
        // stays at five.
        TestServer.awaitUntil { list.adapter!!.itemCount == 5 }
        TestServer.settle(500)
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals("点击加载更多", footer(list).text)
        footer(list).performClick()
        TestServer.awaitUntil { list.adapter!!.itemCount > 5 }
    }

    @Test
    fun couponsPageByTapsAndHistoryOpensTheSameScreen() {
        val coupons = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get()
        val list = coupons.findViewById<RecyclerView>(R.id.rvList)
        assertEquals("代金券", coupons.findViewById<TextView>(R.id.tvTitle).text)
        // Five items: the first page of coupons plus the footer. A tap loads one more, and the
        // next tap only turns the footer to 没有更多了.
        TestServer.awaitUntil { list.adapter!!.itemCount == 5 }
        assertEquals("点击加载更多", footer(list).text)
        footer(list).performClick()
        TestServer.awaitUntil { list.adapter!!.itemCount == 6 }
        footer(list).performClick()
        TestServer.settle(100)
        assertEquals("没有更多了", footer(list).text)

        coupons.findViewById<TextView>(R.id.tvHistory).performClick()
        val intent = shadowOf(coupons).nextStartedActivity
        // The history button starts this same activity with Constants.key() set to 1, which
        // changes the title and hides the history button.
        assertEquals(1, intent.getIntExtra(Constants.key(), 0))
        val history = Robolectric.buildActivity(MyCouponActivity::class.java, intent).setup().get()
        assertEquals("使用记录", history.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.GONE, history.findViewById<TextView>(R.id.tvHistory).visibility)
        val used = history.findViewById<RecyclerView>(R.id.rvList)
        TestServer.awaitUntil { used.adapter!!.itemCount == 3 }
        TestServer.settle(100)
        assertEquals("已使用", used.getChildAt(0).findViewById<TextView>(R.id.tvStatus).text)
    }

    @Test
    fun memberCentreAsksForAPackageLeavesItUnpaidAndShowsARight() {
        val centre = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        val packages = centre.findViewById<RecyclerView>(R.id.vipRv)
        val icons = centre.findViewById<RecyclerView>(R.id.botRv)
        TestServer.awaitUntil { (packages.adapter?.itemCount ?: 0) == 3 }
        // The settle lets the package rows bind before child 0 is read.
        TestServer.settle(100)
        assertEquals(4, icons.adapter!!.itemCount)
        assertEquals("周卡", packages.getChildAt(0).findViewById<TextView>(R.id.nameTv).text)

        centre.findViewById<View>(R.id.submitButton).performClick()
        // Submitting with nothing chosen is refused with a toast.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast())
        packages.getChildAt(0).performClick()
        TestServer.settle(100)
        // The chosen package's card, which holds its texts, alone has the chosen background (选中), the others the unchosen one (未选).
        val (chosen, other) = (0..1).map { packages.getChildAt(it).findViewById<View>(R.id.linBj) }
        assertTrue(chosen.height > 0 && chosen.findViewById<TextView>(R.id.nameTv).text == "周卡")
        val colour = { view: View -> (view.background as GradientDrawable).color!!.defaultColor }
        assertEquals(listOf(0xFFFFE0B2.toInt(), 0xFFF5F5F5.toInt()), listOf(colour(chosen), colour(other)))
        centre.findViewById<View>(R.id.submitButton).performClick()
        // Even with a package chosen, the submit ends in this toast and the package stays unpaid.
        assertEquals("支付未完成：本版本不支持支付", ShadowToast.getTextOfLatestToast())

        icons.getChildAt(2).performClick()
        TestServer.settle(100)
        // The dialog appears only after the click's work runs, so the wait matches on its title.
        TestServer.awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "折上折" }
        assertEquals("充值时在折扣上再享九五折。", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text)
    }
}
