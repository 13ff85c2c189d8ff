package com.quamera.qianyou

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AboutActivity
import com.calnerix.appb.activitys.BillActivity
import com.calnerix.appb.activitys.MainActivity
import com.calnerix.appb.activitys.MemberCenterActivity
import com.calnerix.appb.activitys.MyCouponActivity
import com.calnerix.appb.activitys.PointsMallActivity
import com.calnerix.appb.activitys.RecoverSmallActivity
import com.calnerix.appb.activitys.SettingsActivity
import com.calnerix.appb.activitys.UserDataActivity
import com.calnerix.appb.activitys.VouchersActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.SafetyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Constants
import unnamed.HttpHelper
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @Before
    fun connect() = TestServer.connect()

    private fun openMeTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.me
        // The tab asks for the user centre on its view and on its resume: every answer is in before a tap,
        // so that none of them lands after a later one.
        TestServer.awaitUntil { HttpHelper.getClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.menu() = findViewById<RecyclerView>(R.id.rvMeFun)

    /** The menu's entries as the page lays them out, in their order. */
    private fun MainActivity.entries(): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val menu = menu()
        return (0 until menu.childCount).map { menu.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvTitle).text.toString()

    /** The entry [name], brought wholly on screen by a finger's drags on the page (Robolectric's small screen). */
    private fun MainActivity.entry(name: String): View {
        val page = generateSequence(menu() as View) { it.parent as? View }.first { it is NestedScrollView }
        repeat(10) {
            val entry = entries().single { it.title() == name }
            val seen = Rect()
            if (entry.height > 0 && entry.getGlobalVisibleRect(seen) && seen.height() == entry.height) return entry
            val below = IntArray(2).also { entry.getLocationInWindow(it) }[1] > IntArray(2).also { page.getLocationInWindow(it) }[1]
            if (below) PullLayouts.swipe(page, 0.8f, 0.2f, 300) else PullLayouts.swipe(page, 0.2f, 0.8f, 300)
        }
        throw AssertionError("$name can't be scrolled to")
    }

    /** Taps [view] and answers the class of the screen that it started. */
    private fun MainActivity.opens(view: View): String? {
        view.performClick()
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    private val menuNames = listOf("会员中心", "省钱卡", "积分商城", "我的帐单", "安全中心", "免费领券", "小号回收", "客服中心",
        "个人设置", "关于我们", "退出登录")

    @Test
    fun aVisitorSeesTheGuestCentreAndLoginGuardedEntriesAskForLogin() {
        val activity = openMeTab()
        TestServer.awaitUntil { activity.menu().adapter?.itemCount == menuNames.size }
        assertEquals("账号：未登录", activity.text(R.id.adminName))
        assertEquals(AboutActivity::class.java.name, activity.opens(activity.entry("关于我们")))
        for (name in listOf("会员中心", "积分商城", "安全中心", "个人设置", "小号回收")) {
            assertEquals(name, LoginZyxActivity::class.java.name, activity.opens(activity.entry(name)))
        }
    }

    @Test
    fun aSignedInUserSeesTheirCentreAndEachEntryOpensItsScreenUntilLogout() {
        TestServer.login()
        val activity = openMeTab()
        TestServer.awaitUntil { activity.text(R.id.adminName) == "账号：玩家一号" }
        assertEquals("手机：13800000001", activity.text(R.id.userPhone))
        assertEquals("实名认证：未认证", activity.text(R.id.userVerify))
        val info1 = activity.findViewById<View>(R.id.info1)
        assertEquals("代金券", info1.findViewById<TextView>(R.id.tvInfoTitle).text)
        // The user's coupons still to use, as the coupon list holds them.
        assertEquals("5", info1.findViewById<TextView>(R.id.tvInfo).text)
        assertEquals("500", activity.findViewById<View>(R.id.info2).findViewById<TextView>(R.id.tvInfo).text)
        // 平台币 opens the stand-in's page of the user's coins.
        activity.findViewById<View>(R.id.info4).performClick()
        val coins = shadowOf(activity).nextStartedActivity.getStringExtra(Constants.urlKey)!!
        assertEquals(true, java.net.URL(coins).readText().contains("平台币余额：30"))
        // The server's nav keeps its order between the fixed entries and logout; 游戏论坛 is dropped.
        assertEquals(menuNames, activity.entries().map { it.title() })
        // The rows of the channel build's Me page, which only that page wires, don't show here.
        for (id in listOf(R.id.me_caogao, R.id.me_tiezi, R.id.me_wenda, R.id.me_yinsi, R.id.log_out, R.id.logOffRl,
                R.id.id_activity_login_model_password)) assertFalse(activity.findViewById<View>(id).isShown)

        val expected = linkedMapOf(
            "会员中心" to MemberCenterActivity::class, "积分商城" to PointsMallActivity::class,
            "我的帐单" to BillActivity::class, "安全中心" to SafetyActivity::class, "免费领券" to VouchersActivity::class,
            "小号回收" to RecoverSmallActivity::class, "个人设置" to UserDataActivity::class, "关于我们" to AboutActivity::class
        )
        for ((name, screen) in expected) assertEquals(name, screen.java.name, activity.opens(activity.entry(name)))
        activity.entry("省钱卡").performClick()
        assertEquals("https://member.example/card", shadowOf(activity).nextStartedActivity.getStringExtra(Constants.urlKey))
        activity.entry("客服中心").performClick()
        val service = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, service.component!!.className)
        assertEquals("https://service.example/kefu", service.getStringExtra(Constants.urlKey))
        assertEquals(SettingsActivity::class.java.name, activity.opens(activity.findViewById(R.id.ivSetting)))
        assertEquals(MyCouponActivity::class.java.name, activity.opens(info1))
        assertEquals(UserDataActivity::class.java.name, activity.opens(activity.findViewById(R.id.ivUserInfo)))

        activity.entry("退出登录").performClick()
        assertEquals("", UserSession.token)
        TestServer.awaitUntil { activity.text(R.id.adminName) == "账号：未登录" }
    }

    /** Back pressed while the user centre is on its way: its answer comes to a page that is gone. */
    @Test
    fun leavingBeforeTheUserCentreAnswersEndsQuietly() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.me
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        TestServer.settle()
        assertTrue(controller.get().isDestroyed)
    }
}
