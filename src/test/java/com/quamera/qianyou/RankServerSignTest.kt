/*
 * Opens the v3 main screen's Me tab as a visitor, taps function-grid entries by title and checks
 * the rank, open-server and sign-in screens they start. tapEntry returns the started intent. open
 * also checks that the intent resolves to a declared activity, then builds that activity from it.
 * Lists are awaited by adapter count and paged with PullLayouts. The sign-in state depends on
 * which user TestServer.login signs in.
 */
package com.quamera.qianyou

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.RankActivity
import com.quamera.qianyou.activities.ServerActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import com.quamera.qianyou.activities.v3.SignActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.activities.LoginZyxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

/** The v3 Me page's function grid (channel "1" → 我的): the rank, open-server and sign-in entries. */
@RunWith(RobolectricTestRunner::class)
class RankServerSignTest {

    @Before
    fun connect() {
        TestServer.connect()
        // Clearing any session left by another test means tapEntry sees a visitor unless the test
        // logs in.
        UserSession.clearUserSession("")
    }

    /** Opens 我的 and taps the grid entry [name]: what it starts. */
    private fun tapEntry(name: String): Intent {
        val main = Robolectric.buildActivity(MainOpenActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.me).performClick()
        // The grid is filled from a server answer, so its count is polled; the ?. chain yields 0
        // while rvMeFun is not yet in the hierarchy.
        TestServer.awaitUntil { (main.findViewById<RecyclerView?>(R.id.rvMeFun)?.adapter?.itemCount ?: 0) > 0 }
        val grid = main.findViewById<RecyclerView>(R.id.rvMeFun)
        // Measuring and laying out at 1080×1920 creates the child views that getChildAt reads.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val entries = (0 until grid.childCount).map { grid.getChildAt(it) }
        // first throws when no laid-out entry carries that title.
        entries.first { it.findViewById<TextView>(R.id.tvTitle).text == name }.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** The screen [screen], declared, that the grid entry [name] starts, as Android starts it. */
    private fun <T : Activity> open(name: String, screen: Class<T>): T {
        val started = tapEntry(name)
        assertEquals(screen.name, started.component!!.className)
        // resolveActivity returns null for an activity missing from the manifest, which fails this
        // check.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(started, 0))
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun rankListsTheGamesBestFirstInOnePage() {
        val rank = open("排行榜", RankActivity::class.java)
        val list = rank.findViewById<RecyclerView>(R.id.recyclerView)
        // All 14 ranked games arrive in one page.
        TestServer.awaitUntil { rows(list) == 14 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("1  星辰传说", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("角色  9.5分", list.getChildAt(0).findViewById<TextView>(R.id.type).text.toString())
        val root = rank.findViewById<SmartRefreshLayout>(R.id.root)
        // A refresh takes the ranking anew in place of the rows; past its end there is no more.
        PullLayouts.pullDown(root)
        // The refresh replaces the rows instead of appending, so the count stays at 14.
        assertEquals(14, rows(list))
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.getTextOfLatestToast() == "没有更多游戏了" }
        // Loading more only toasts that nothing is left, and the count is unchanged.
        assertEquals(14, rows(list))
    }

    @Test
    fun serverEntryOpensTheOpenServerListAndPagesIt() {
        val screen = open("开服表", ServerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page has 4 servers; a pull-up loads 2 more, for 6.
        TestServer.awaitUntil { rows(list) == 4 }
        PullLayouts.dragUntil(screen.findViewById(R.id.root), PullLayouts::pullUp) { rows(list) == 6 }
    }

    @Test
    fun signInAsksAVisitorToLogInAndTellsAUserTodaysSignIn() {
        // After @Before the user is a visitor, so the sign-in entry starts the login screen; once
        // logged in, the same entry opens SignActivity.
        assertEquals(LoginZyxActivity::class.java.name, tapEntry("每日签到").component!!.className)
        TestServer.login()
        val sign = open("每日签到", SignActivity::class.java)
        TestServer.awaitUntil { sign.findViewById<TextView>(R.id.tvSign).text == "今日已签到" }
    }

    @Test
    fun aUserSignsInOnceADay() {
        // player02 starts the day unsigned, unlike the default login, which is already signed.
        TestServer.login("player02", "654321")
        val sign = open("每日签到", SignActivity::class.java)
        val state = sign.findViewById<TextView>(R.id.tvSign)
        TestServer.awaitUntil { state.text == "今日未签到" }
        sign.findViewById<View>(R.id.btnSign).performClick()
        TestServer.awaitUntil { state.text == "今日已签到" }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        // A second tap on the same day is refused with a toast.
        sign.findViewById<View>(R.id.btnSign).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "今日已签到，请明天再来" }
    }
}
