/*
 * Robolectric tests of MainOpenActivity: its four bottom tabs, paging of categories and games,
 * paging of the server list, a drag during a held refresh, and a failed refresh. @Before connects
 * and opens the screen for each test. Tab fragments are told apart from others by their container,
 * R.id.content. The server-tab tests reach the test server's private routes map by reflection and
 * replace or remove the "app:servers" handler. This lets a test hold an answer back with a latch
 * or make the refresh fail.
 */
package com.quamera.qianyou

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.fragment.SortNewOpenFragment
import com.quamera.qianyou.fragments.v3.KfFragment
import com.quamera.qianyou.fragments.v3.MeNewFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.AppServer
import unnamed.BaseQuickAdapter
import unnamed.UserSession
import unnamed.WealNewFragment
import java.util.concurrent.CountDownLatch
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class MainOpenActivityTest {

    private lateinit var activity: MainOpenActivity

    @Before
    fun open() {
        TestServer.connect()
        activity = Robolectric.buildActivity(MainOpenActivity::class.java).setup().get()
    }

    /**
     * Clicks the menu item's view instead of setting selectedItemId, so the screen's own click
     * handling runs; idling then finishes the transaction.
     */
    private fun tap(item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(item).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun tabs() = activity.supportFragmentManager.fragments.filter { it.id == R.id.content }

    /**
     * Tabs switch by show and hide, so hidden fragments stay in the list and only the shown one is
     * returned.
     */
    private fun visible() = tabs().filter { !it.isHidden }.map { it.javaClass }

    @Test
    fun menuShowsEachTabAddedOnceThenShownAndHidden() {
        assertEquals(listOf(WealNewFragment::class.java), visible())
        tap(R.id.home)
        assertEquals(listOf(SortNewOpenFragment::class.java), visible())
        tap(R.id.video)
        assertEquals(listOf(KfFragment::class.java), visible())
        tap(R.id.me)
        assertEquals(listOf(MeNewFragment::class.java), visible())
        tap(R.id.sort)
        assertEquals(listOf(WealNewFragment::class.java), visible())
        // Five taps made only four fragments: going back to sort reused the first one.
        assertEquals(4, tabs().size)
        assertEquals(R.id.sort, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun categoriesPageTheirGamesAndAGameTapOpensTheDetail() {
        tap(R.id.home)
        // The lambdas look the list up again on every call, so each check reads the current view
        // and adapter.
        val games = { activity.findViewById<RecyclerView>(R.id.right) }
        val names = { (games().adapter as SortNewOpenFragment.GameListBorderAdapter).data.map { it.name } }
        TestServer.awaitUntil { (games().adapter?.itemCount ?: 0) > 0 }
        val categories = activity.findViewById<RecyclerView>(R.id.sort_recyclerview)
        assertEquals(3, categories.adapter!!.itemCount)
        // The first page holds 4 games. Pulling up brings the count to 7, the next pull finds no
        // more, and pulling down resets it to 4.
        assertEquals(4, games().adapter!!.itemCount)

        val root = activity.findViewById<SmartRefreshLayout>(R.id.root)
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { games().adapter!!.itemCount == 7 }
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        PullLayouts.dragUntil(root, PullLayouts::pullDown) { games().adapter!!.itemCount == 4 }

        categories.getChildAt(1).performClick()
        // Choosing the category at index 1 reloads the games; its marker view shows and the marker
        // at index 0 hides.
        TestServer.awaitUntil { names().firstOrNull() == "三国志战略" }
        assertEquals(View.VISIBLE, categories.getChildAt(1).findViewById<View>(R.id.view).visibility)
        assertEquals(View.GONE, categories.getChildAt(0).findViewById<View>(R.id.view).visibility)

        games().getChildAt(1).performClick()
        assertEquals(GameDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Tapping the second game opens the detail screen and stores its id, 105, in the session.
        assertEquals("105", UserSession.getGid())
    }

    private fun servers() = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    /** The server tab, once the weal tab and it have their first pages. */
    private fun serverTab(): SmartRefreshLayout {
        // The weal tab must have its 2 items first, so its answer can't land after the switch. The
        // server tab's first page holds 4.
        TestServer.awaitUntil { (activity.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount ?: 0) == 2 }
        tap(R.id.video)
        TestServer.awaitUntil { servers() == 4 }
        // The KfFragment's root view is the refresh layout the drags act on.
        return activity.supportFragmentManager.fragments.first { it is KfFragment }.requireView() as SmartRefreshLayout
    }

    @Suppress("UNCHECKED_CAST")
    private fun routes() = AppServer::class.java.getDeclaredField("routes").apply { isAccessible = true }
        .get(TestServer.server) as MutableMap<String, Function<Map<String, String>, Any>>

    @Test
    fun wealTabListsTheDoingsAndTheServerTabPagesTheServers() {
        val root = serverTab()
        // Servers page as 4, then 6, then no more; pulling down returns to 4.
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { servers() == 6 }
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        PullLayouts.dragUntil(root, PullLayouts::pullDown) { servers() == 4 }
    }

    /** Two pages of servers are longer than the list, which a finger drags while a refresh waits for its answer. */
    @Test
    @Config(qualifiers = "h400dp")
    fun aDragOverTheServersWhileTheyRefreshScrollsTheList() {
        val root = serverTab()
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { servers() == 6 }
        // The latch keeps the refresh answer back until the finally block releases it.
        val answer = CountDownLatch(1)
        val page = routes().getValue("app:servers")
        // The wrapped handler blocks on the latch and then answers with the original page.
        routes()["app:servers"] = Function { q -> answer.await(); page.apply(q) }
        try {
            // Drags down until the refresh starts: the first may only bring the list back to its top.
            repeat(3) {
                // Only when idle, swipes from 2% down to 98% of the height over 300 ms. It stops
                // once the state becomes Refreshing.
                if (root.state == RefreshState.None) PullLayouts.swipe(root, 0.02f, 0.98f, 300)
                PullLayouts.awaitRunning { root.state == RefreshState.None || root.state == RefreshState.Refreshing }
            }
            assertEquals(RefreshState.Refreshing, root.state)
            // An upward swipe made while the refresh waits; the test then checks that the refresh
            // still ends normally.
            PullLayouts.swipe(root, 0.9f, 0.1f, 0)
        } finally {
            // Releases the latch even if an assertion failed, so the server's handler doesn't wait
            // forever.
            answer.countDown()
        }
        // Once the held answer arrives, the refresh ends and the list is back to its first page of
        // 4.
        PullLayouts.awaitRunning { root.state == RefreshState.None && servers() == 4 }
    }

    @Test
    fun aFailedRefreshOfTheServersEndsOnTheEmptyView() {
        val root = serverTab()
        // With the route gone the refresh request fails. The adapter then shows its empty view at
        // position 0.
        routes().remove("app:servers")
        PullLayouts.pullDown(root)
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.getItemViewType(0))
    }
}
