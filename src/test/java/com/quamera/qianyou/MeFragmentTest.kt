package com.quamera.qianyou

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @Before
    fun connect() = TestServer.connect()

    private fun openMeTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.me
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.menu() = findViewById<RecyclerView>(R.id.rvMeFun)

    /** The menu's entries, laid out, in their order. */
    private fun MainActivity.entries(): List<View> {
        val menu = menu()
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        menu.layout(0, 0, 1080, menu.measuredHeight)
        return (0 until menu.childCount).map { menu.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvTitle).text.toString()

    private fun MainActivity.entry(name: String) = entries().single { it.title() == name }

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
}
