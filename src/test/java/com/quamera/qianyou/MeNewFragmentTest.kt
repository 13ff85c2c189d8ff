/*
 * Checks the Me page of MainOpenActivity for a visitor and for signed-in users against TestServer.
 * openMe builds the home activity, switches to the Me tab and waits for the account line to fill;
 * then tap, account and opened read the page and the intents it starts. Each call to opened
 * consumes one started intent. The last test leaves the page before the user centre answers, and
 * it passes only if that late answer reaches the destroyed page without throwing.
 */
package com.quamera.qianyou

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.calnerix.appb.activitys.UserDataActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.PrivacyPolicyActivity
import com.quamera.qianyou.data.local.prefs.AppPrefs
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.LoginZyxActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.activitys.RecoverSmallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class MeNewFragmentTest {

    /**
     * Set by openMe or by the last test; the helpers below read it, so it must be set before they
     * run.
     */
    private lateinit var activity: MainOpenActivity

    @Before
    fun connect() {
        TestServer.connect()
        // Every test starts signed out; the visitor test relies on it.
        UserSession.clearUserSession("")
    }

    private fun openMe() {
        activity = Robolectric.buildActivity(MainOpenActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.me).performClick()
        // The account line stays empty until the user centre answers, even for a visitor, so its
        // text marks the page as loaded.
        TestServer.awaitUntil { activity.findViewById<TextView?>(R.id.admin_name)?.text?.isNotEmpty() == true }
    }

    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    private fun account() = activity.findViewById<TextView>(R.id.admin_name).text.toString()

    private fun opened(): String = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun visitorSeesTheGuestCentreAndItsSettings() {
        openMe()
        assertEquals("账号：未登录", account())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.me_wenda).visibility)
        // The notice dot appears later than the account line, so it gets its own wait.
        TestServer.awaitUntil { activity.findViewById<View>(R.id.ivHasNotice).visibility == View.VISIBLE }

        // Clicking the switch flips the stored preference at once, with no server round trip.
        activity.findViewById<Switch>(R.id.id_activity_login_model_password).performClick()
        assertTrue(AppPrefs.isPasswordLoginOn())
        tap(R.id.me_yinsi)
        assertEquals(PrivacyPolicyActivity::class.java.name, opened())
        tap(R.id.logOffRl)
        assertEquals(LoginZyxActivity::class.java.name, opened())
    }

    @Test
    fun signedInUserOpensItsPagesThenLogsOut() {
        TestServer.login()
        openMe()
        assertEquals("账号：玩家一号", account())
        assertEquals("手机：13800000001", activity.findViewById<TextView>(R.id.user_phone).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.djq_info).visibility)
        tap(R.id.userHeader)
        assertEquals(UserDataActivity::class.java.name, opened())
        tap(R.id.me_wenda)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BaseFragmentActivity::class.java.name, page.component!!.className)
        // The row opens the shared fragment host on the page numbered 6 by its type extra.
        assertEquals(6, page.getIntExtra("type", 0))

        // The function grid, from the user centre, without the entries this page leaves out.
        val grid = activity.findViewById<RecyclerView>(R.id.rvMeFun)
        TestServer.awaitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // Lays the grid out at 1920 px, so only entries that fit in that height become children,
        // and titles come from those children.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val entries = (0 until grid.childCount).map { grid.getChildAt(it) }
        val titles = entries.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        // Of the five candidate titles only three show, in this order; the filter keeps the check
        // independent of the grid's other entries.
        assertEquals(listOf("安全中心", "免费领券", "小号回收"), titles.filter { it in listOf("我的帐单", "安全中心", "免费领券", "小号回收", "客服中心") })
        entries[titles.indexOf("小号回收")].performClick()
        assertEquals(RecoverSmallActivity::class.java.name, opened())

        tap(R.id.log_out)
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        TestServer.awaitUntil { account() == "账号：未登录" }
    }

    @Test
    fun accountDeletionAsksTwiceThenDeletesTheAccount() {
        TestServer.login("player02", "654321")
        openMe()
        tap(R.id.logOffRl)
        // Each of the two confirmations needs its positive button, and idling the main looper lets
        // the click's work run so the second dialog exists before the next pass reads the latest
        // one.
        repeat(2) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertEquals(LoginZyxActivity::class.java.name, opened())
        // A deleted account leaves the session token empty.
        assertEquals("", UserSession.token)
    }

    /** Back pressed while the user centre is on its way: its answer comes to a page that is gone. */
    @Test
    fun leavingBeforeTheUserCentreAnswersEndsQuietly() {
        val controller = Robolectric.buildActivity(MainOpenActivity::class.java).setup()
        activity = controller.get()
        // Waits for the home list's two items before switching tabs, so only the Me page's request
        // is outstanding.
        TestServer.awaitUntil { (activity.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount ?: 0) == 2 }
        activity.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.me).performClick()
        // Runs the fragment transaction now so the Me fragment is attached and has sent its
        // request before back is pressed.
        activity.supportFragmentManager.executePendingTransactions()
        activity.onBackPressed()
        controller.pause().stop().destroy()
        // Lets the pending answer arrive after destroy; the test fails if handling it throws.
        TestServer.settle()
        assertTrue(activity.isDestroyed)
    }
}
