/*
 * Checks the voucher and strategy screens end to end under Robolectric against TestServer,
 * reaching both by a tap on game 104's detail screen. openFromDetail checks the intent that the
 * tap starts and builds the target screen from it. row and text read list rows, and tapAndHear
 * waits for the toast a tap leads to. Each check first waits on a toast or an adapter count
 * through TestServer.awaitUntil, because replies are waited for rather than assumed.
 */
package com.quamera.qianyou

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MyCouponActivity
import com.calnerix.appb.activitys.VipPriceActivity
import com.calnerix.appb.activitys.VouchersActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class VouchersAndStrategiesTest {

    @Before
    fun connect() = TestServer.connect()

    /** The screen that a tap on [id] of game 104's detail opens. */
    private fun <T : Activity> openFromDetail(id: Int, screen: Class<T>): T {
        // The gid is set on the session before the detail screen is built. The extra check below
        // then requires that the opened screen also receives "104" through its intent.
        UserSession.setGid("104")
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(id).performClick()
        // This is null if the tap started nothing, and the next line then fails with a
        // NullPointerException rather than an assertion message.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        assertEquals("104", opened.getStringExtra("gid"))
        return Robolectric.buildActivity(screen, opened).setup().get()
    }

    private fun RecyclerView.row(position: Int): View {
        // RecyclerView holds view holders only for laid-out positions, so the row is scrolled to
        // and settled first. The !! fails if the row still isn't laid out.
        scrollToPosition(position)
        TestServer.settle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun tapAndHear(view: View, toast: String) {
        view.performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == toast }
        // Clearing the record makes the next tapAndHear wait for a new toast instead of matching
        // this one. The double tap on one claim button relies on this.
        ShadowToast.reset()
    }

    @Test
    fun aVoucherIsClaimedOnceAndAnEmptyOneNotAtAll() {
        UserSession.setGid("104")
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java).setup().get()
        detail.findViewById<View>(R.id.goto_voucher).performClick()
        // The test needs no user signed in when it starts: signed out, the voucher tap opens the
        // login screen instead of the list.
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        TestServer.login("player02", "654321")
        val vouchers = openFromDetail(R.id.goto_voucher, VouchersActivity::class.java)
        val list = vouchers.findViewById<RecyclerView>(R.id.vouchRecycler)
        TestServer.awaitUntil { list.adapter?.itemCount == 3 }
        val first = list.row(0)
        assertEquals("10", first.text(R.id.money))
        assertEquals("满50可用", first.text(R.id.money_use))
        assertEquals("仙剑奇缘", first.text(R.id.vouch_name))
        assertEquals("2026.12.01-2027.01.31", first.text(R.id.vouch_time))

        val claim = first.findViewById<View>(R.id.get_vouch)
        tapAndHear(claim, "领取成功")
        assertTrue(claim.isClickable)
        tapAndHear(claim, "您已领取过该代金券")
        // Only the second tap, refused as already claimed, disables the button. The first tap left
        // it clickable.
        assertFalse(claim.isClickable)

        val empty = list.row(1).findViewById<View>(R.id.get_vouch)
        tapAndHear(empty, "代金券已领完")
        assertFalse(empty.isClickable)

        // The claimed voucher is among the user's coupons still to use.
        val coupons = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvList)
        TestServer.awaitUntil { coupons.adapter?.itemCount == 2 } // the coupon and the load-more row
        // The coupon's name joins the game name with the rule of voucher row 0 (spend 50, get 10
        // off), and its status reads unused.
        assertEquals(listOf("仙剑奇缘 满50减10", "未使用"), listOf(coupons.row(0).text(R.id.tvName), coupons.row(0).text(R.id.tvStatus)))
    }

    @Test
    fun strategiesListTheGamesArticlesAndOpenThem() {
        val strategies = openFromDetail(R.id.vip_price, VipPriceActivity::class.java)
        val list = strategies.findViewById<RecyclerView>(R.id.imgRecycler)
        TestServer.awaitUntil { list.adapter?.itemCount == 2 }
        val first = list.row(0)
        assertEquals("仙剑奇缘新手攻略", first.text(R.id.txt_title))
        assertEquals("从创建角色到第一次御剑", first.text(R.id.txt_content).trim())
        assertEquals("2026-12-10", first.text(R.id.time_hd))

        first.performClick()
        val article = shadowOf(strategies).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, article.component!!.className)
        assertEquals("仙剑奇缘新手攻略", article.getStringExtra(Constants.titleKey))
        // The article is a page on the stand-in.
        val page = article.getStringExtra(Constants.urlKey)!!
        assertEquals(TestServer.server.baseUrl() + "/strategy_104-1.html", page)
        assertTrue(java.net.URL(page).readText().contains("仙剑奇缘新手攻略"))

        val images = first.findViewById<RecyclerView>(R.id.img_recycler)
        assertEquals(2, images.adapter!!.itemCount)
        // Tapping an image in the row's nested list opens the same article page as tapping the
        // row.
        images.row(1).performClick()
        assertEquals(page, shadowOf(strategies).nextStartedActivity.getStringExtra(Constants.urlKey))
    }
}
