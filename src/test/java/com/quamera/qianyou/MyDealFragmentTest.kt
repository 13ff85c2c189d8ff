/*
 * Tests the deal history page, which is BaseFragmentActivity opened with type 6, and the sell form
 * that feeds it, against TestServer. open builds the host, page finds the ViewPager child for the
 * current tab, and deals reads that page's DealListAdapter, so each check follows whichever tab is
 * selected. Tabs load asynchronously, so checks wait with PullLayouts.awaitRunning or drag until
 * the wanted list appears.
 */
package com.quamera.qianyou

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gushenge.core.beans.Deal
import com.quamera.qianyou.adapters.DealListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.SmallToSellJYActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.Constants

@RunWith(RobolectricTestRunner::class)
class MyDealFragmentTest {

    @Before
    fun connect() = TestServer.connect()

    /** The deal history as the trading hall's 交易记录 opens it: BaseFragmentActivity's page 6. */
    private fun open() = Robolectric.buildActivity(BaseFragmentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity::class.java).putExtra(Constants.typeKey, 6)).setup().get()

    /** The page that the pager shows now. */
    private fun BaseFragmentActivity.page(): View {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // ViewPager keeps neighbouring pages as children too; the position field of its
        // LayoutParams is not public, so it is read by reflection to match a child to currentItem.
        val position = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
        // single throws if no child, or more than one, holds the current position.
        return (0 until pager.childCount).map(pager::getChildAt).single { position.getInt(it.layoutParams) == pager.currentItem }
    }

    private fun BaseFragmentActivity.deals(): List<Deal> =
        (page().findViewById<RecyclerView>(R.id.recyclerView).adapter as DealListAdapter).data

    @Test
    fun tabsListTheUsersDealsByStateAndLoadMore() {
        TestServer.login()
        val activity = open()
        assertEquals("我的订单", activity.findViewById<TextView>(R.id.tvTitle).text)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("全部", "待审核", "出售中", "已出售", "已购买"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val pull = activity.page().findViewById<SmartRefreshLayout>(R.id.root)
        // Waiting also for RefreshState.None keeps the drag below from starting while the first
        // load is still running.
        PullLayouts.awaitRunning { activity.deals().size == 4 && pull.state == RefreshState.None }
        assertEquals(listOf("7001", "7002", "7003", "7004"), activity.deals().map { it.id })
        // A drag past the end loads the next page under the first.
        PullLayouts.dragUntil(pull, PullLayouts::pullUp) { activity.deals().size == 5 }
        assertEquals("已购买", activity.deals()[4].status)

        // Tab 1 (待审核) holds only deal 7001, and tab 4 (已购买) a single bought deal.
        tabs.getTabAt(1)!!.select()
        PullLayouts.awaitRunning { activity.deals().map { it.id } == listOf("7001") }
        tabs.getTabAt(4)!!.select()
        PullLayouts.awaitRunning { activity.deals().map { it.title } == listOf("王者对决 全英雄 皮肤120") }

        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAccountPutUpForSaleWaitsForReview() {
        TestServer.login("player02", "654321")
        val sell = Robolectric.buildActivity(SmallToSellJYActivity::class.java).setup().get()
        // The form's fields are the direct children of the content view's first child, in layout
        // order.
        val fields = (sell.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { form ->
            (0 until form.childCount).map(form::getChildAt)
        }
        // Destructuring takes the first five EditTexts in that order; fewer than five would throw.
        val (game, server, title, content, money) = fields.filterIsInstance<EditText>()
        game.setText("龙城霸业")
        server.setText("双线一区")
        title.setText("龙城霸业 新手号 低价出")
        content.setText("等级60")
        // A non-numeric price is refused with a toast and the form stays open.
        money.setText("abc")
        val submit = fields.filterIsInstance<Button>().single()
        submit.performClick()
        TestServer.awaitUntil { ShadowToast.showedToast("请填写正确的售价") }
        money.setText("30")
        submit.performClick()
        // With a valid price the submit goes through and the form finishes itself.
        TestServer.awaitUntil { sell.isFinishing }
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast())

        val activity = open()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        PullLayouts.awaitRunning { activity.deals().map { it.title } == listOf("龙城霸业 新手号 低价出") }
        assertEquals("待审核", activity.deals()[0].status)
    }

    @Test
    fun aFailedLoadShowsTheEmptyView() {
        val activity = open()
        // Without a login the load fails; the one adapter item is the empty view, while the data
        // list stays empty.
        PullLayouts.awaitRunning { activity.page().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        assertTrue(activity.deals().isEmpty())
    }
}

