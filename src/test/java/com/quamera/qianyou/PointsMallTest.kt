/*
 * Drives the points mall under Robolectric against TestServer, logged in as user 1001 with 500
 * points. Helpers chain into one another: mallFromMeTab builds the mall from the intent that
 * MainActivity's Me tab starts, and detail builds a product's detail screen. buy taps that
 * screen's buy button and returns whatever it produced, and exchange passes that intent to
 * OrderDoneActivity and confirms. TestServer.awaitUntil and settle let network answers and
 * main-looper work land before each assertion. The balance and BaseUrlHolder's URLs are shared
 * state that tests change mid-run, with the URLs put back in finally blocks.
 */
package com.quamera.qianyou

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.MainActivity
import com.calnerix.appb.activitys.MyOrderActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnerix.appb.activitys.OrderDoneActivity
import com.calnerix.appb.activitys.PointDetailActivity
import com.calnerix.appb.activitys.PointsMallActivity
import com.calnerix.appb.activitys.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.setPoints
import unnamed.BaseUrlHolder
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class PointsMallTest {

    /**
     * Resetting the balance to 500 before each test means every test starts from the same points,
     * whatever an earlier exchange spent.
     */
    @Before
    fun login() {
        TestServer.connect()
        TestServer.login()
        TestServer.server.setPoints("1001", 500)
    }

    /** The list's last row, the load-more footer, brought into view. */
    private fun footer(list: RecyclerView): TextView {
        // Scrolling first makes the list lay out a holder for the last position, because
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder and
        // the !! would throw.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestServer.settle(100)
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView as TextView
    }

    /** The Me tab's 积分 cell, tapped once the user centre has loaded: the mall it opens. */
    private fun mallFromMeTab(): PointsMallActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.me
        // The click is retried inside the wait because info2 only starts the mall once the user
        // centre has loaded; peek leaves the intent queued so that nextStartedActivity below still
        // takes it.
        TestServer.awaitUntil {
            main.findViewById<View?>(R.id.info2)?.performClick()
            shadowOf(main).peekNextStartedActivity() != null
        }
        return Robolectric.buildActivity(PointsMallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun mallShowsTheBalancePagesByTapsAndOpensItsScreens() {
        val mall = mallFromMeTab()
        val grid = mall.findViewById<RecyclerView>(R.id.rvPointSmall)
        // The wait ends once the 500 points set in login() are shown, which marks the mall's first
        // answer as arrived.
        TestServer.awaitUntil { mall.findViewById<TextView>(R.id.tvPoint).text == "500" }
        TestServer.settle(100)
        // Four products and the footer.
        assertEquals(5, grid.adapter!!.itemCount)
        // The first footer tap loads two more products: 6 products plus the footer make 7 rows.
        footer(grid).performClick()
        TestServer.awaitUntil { grid.adapter!!.itemCount == 7 }
        // The second tap finds no further page, so the footer's text changes instead of the count.
        footer(grid).performClick()
        TestServer.settle(100)
        assertEquals("没有更多了", footer(grid).text)

        grid.scrollToPosition(0)
        TestServer.settle(100)
        // Position 1 is the second product, and its detail intent carries id "2" under
        // Constants.dataKey.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(mall).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra(Constants.dataKey))

        mall.findViewById<TextView>(R.id.mingxi).performClick()
        assertEquals(PointDetailActivity::class.java.name, shadowOf(mall).nextStartedActivity.component!!.className)
        mall.findViewById<TextView>(R.id.tvMyProduct).performClick()
        assertEquals(MyOrderActivity::class.java.name, shadowOf(mall).nextStartedActivity.component!!.className)
        mall.findViewById<TextView>(R.id.ivClose).performClick()
        // ivClose calls finish(), so isFinishing is already true right after the click, with no
        // wait needed.
        assertTrue(mall.isFinishing)
    }

    @Test
    fun mallOpenedWhileTheServerCantBeReachedToastsTheFailure() {
        val api = BaseUrlHolder.apiUrl
        // Nothing listens on loopback port 1, so the mall's first request fails at once and its
        // connect error is toasted.
        BaseUrlHolder.apiUrl = "http://127.0.0.1:1/"
        try {
            Robolectric.buildActivity(PointsMallActivity::class.java).setup()
            TestServer.awaitUntil { ShadowToast.getTextOfLatestToast()?.contains("Failed to connect") == true }
        } finally {
            // Restoring the shared URL keeps later tests pointed at the test server, even when the
            // wait above fails.
            BaseUrlHolder.apiUrl = api
        }
    }

    private fun detail(id: String): ProductDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra(Constants.dataKey, id)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // tvNum stays empty until the product's data arrives, so non-empty text marks the detail
        // as loaded.
        TestServer.awaitUntil { detail.findViewById<TextView>(R.id.tvNum).text.isNotEmpty() }
        return detail
    }

    /**
     * Index 1 of compoundDrawables is the top drawable, and createdFromResId gives the resource id
     * it came from, for comparison with R.drawable ids.
     */
    private fun favoriteIcon(detail: ProductDetailActivity) =
        shadowOf(detail.findViewById<TextView>(R.id.ivCollect).compoundDrawables[1]).createdFromResId

    /** The buy button's answer: the exchange screen it opens, or the dialog it shows. */
    private fun buy(id: String): Any {
        val detail = detail(id)
        detail.findViewById<Button>(R.id.btnBuy).performClick()
        // Either outcome ends the wait: a started activity, such as the exchange or login screen,
        // or a dialog that is showing.
        TestServer.awaitUntil { shadowOf(detail).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
        // nextStartedActivity is null when nothing was started, so the Elvis falls back to the
        // dialog; dismissing it means the next buy's wait needs a new dialog to show.
        return shadowOf(detail).nextStartedActivity ?: ShadowDialog.getLatestDialog().also { it.dismiss() }
    }

    @Test
    fun detailShowsTheProductBuysByItsStatusAndKeepsTheFavourite() {
        val detail = detail("1")
        assertEquals("游戏礼包兑换卡", detail.findViewById<TextView>(R.id.tvName).text)
        assertEquals("剩余数量: 10", detail.findViewById<TextView>(R.id.tvNum).text)
        assertTrue(shadowOf(detail.findViewById<android.webkit.WebView>(R.id.tvDesc)).lastLoadedUrl.endsWith("ac=goods_jieshao&app=1&id=1"))

        assertEquals(R.drawable.ic_collect_no, favoriteIcon(detail))
        detail.findViewById<TextView>(R.id.ivCollect).performClick()
        TestServer.awaitUntil { favoriteIcon(detail) == R.drawable.ic_collect }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // A fresh detail("1") shows the same icon, so the favourite is held by the server and not
        // only by the open screen.
        assertEquals(R.drawable.ic_collect, favoriteIcon(detail("1")))
        detail.findViewById<TextView>(R.id.ivCollect).performClick()
        TestServer.awaitUntil { favoriteIcon(detail) == R.drawable.ic_collect_no }
        assertEquals(R.drawable.ic_collect_no, favoriteIcon(detail("1")))

        val exchange = buy("1") as Intent
        assertEquals(OrderDoneActivity::class.java.name, exchange.component!!.className)
        // 800 points for 500, and a product with none left.
        assertEquals("您的积分不足以兑换该商品", (buy("3") as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("该商品已兑完或已下架", (buy("4") as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text)
        // A visitor is sent to log in.
        UserSession.token = ""
        // With the token emptied, the same product's buy answer becomes the login screen in place
        // of the exchange screen.
        assertEquals(LoginZyxActivity::class.java.name, (buy("1") as Intent).component!!.className)
    }

    /** Opens the exchange screen as the product's buy button does and confirms in its dialog. */
    private fun exchange(id: String): OrderDoneActivity {
        val intent = buy(id) as Intent
        val done = Robolectric.buildActivity(OrderDoneActivity::class.java, intent).setup().get()
        // The confirm tap opens a dialog that is taken straight away, so it has to be shown during
        // the click itself.
        done.findViewById<Button>(R.id.orderConfirm).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btGet).performClick()
        return done
    }

    @Test
    fun exchangeTakesThePointsAndShowsInOrdersAndPointsDetail() {
        val done = exchange("1")
        assertEquals("游戏礼包兑换卡", done.findViewById<TextView>(R.id.orderPname).text)
        // The screen finishes only once the server has accepted the exchange.
        TestServer.awaitUntil { done.isFinishing }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())

        val mall = mallFromMeTab()
        // 500 less this exchange leaves 400, so product 1 costs 100 points.
        TestServer.awaitUntil { mall.findViewById<TextView>(R.id.tvPoint).text == "400" }
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        TestServer.awaitUntil { (orders.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount) > 0 }
        // Settling lets the list lay out its rows so that getChildAt(0) exists.
        TestServer.settle(100)
        assertEquals("游戏礼包兑换卡", orders.findViewById<RecyclerView>(R.id.rvList).getChildAt(0).findViewById<TextView>(R.id.tvName).text)
        val points = Robolectric.buildActivity(PointDetailActivity::class.java).setup().get()
        val spent = TabLists.page(points, 1)
        // The second tab page of the points detail is pulled down until its first entry names this
        // exchange.
        PullLayouts.dragUntil(TabLists.layout(spent), PullLayouts::pullDown) { TabLists.names(spent).firstOrNull() == "兑换 游戏礼包兑换卡" }

        // Too few points left by the time of the exchange: refused, and the screen stays.
        TestServer.server.setPoints("1001", 500)
        // At 500 points, buy("1") still opens the exchange screen.
        val intent = buy("1") as Intent
        val late = Robolectric.buildActivity(OrderDoneActivity::class.java, intent).setup().get()
        // Lowering the balance only after the screen has opened means just the confirm step meets
        // the shortfall.
        TestServer.server.setPoints("1001", 50)
        late.findViewById<Button>(R.id.orderConfirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btGet).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "积分不足" }
        assertTrue(!late.isFinishing)

        // With the network down, the failure is shown and the screen stays.
        val host = BaseUrlHolder.host
        // Pointing host at the closed loopback port makes the confirm's request fail while the
        // screen is already built.
        BaseUrlHolder.host = "http://127.0.0.1:1"
        try {
            late.findViewById<Button>(R.id.orderConfirm).performClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btGet).performClick()
            TestServer.awaitUntil { ShadowToast.getTextOfLatestToast()?.contains("Failed to connect") == true }
            assertTrue(!late.isFinishing)
        } finally {
            BaseUrlHolder.host = host
        }
    }
}
