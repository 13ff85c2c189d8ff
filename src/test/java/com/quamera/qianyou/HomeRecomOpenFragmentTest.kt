/*
 * Drives the recommended home list inside MainQianYouActivity, reached as a user would: through
 * the channel launcher, then the 游戏 button. Tests read the section rows of rvRecomNew. They change
 * the server's home answer in place through reflection on AppServer's private data object, pull to
 * refresh, and check that the list follows the new answer. Taps on banner, server and card rows
 * are checked to open GameDetailNewActivity, with the game id read from UserSession.
 */
package com.quamera.qianyou

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.quamera.qianyou.activities.qianyou.ui.fragment.HomeRecomOpenFragment
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.MainQianYouActivity
import com.tellerel.core.utils.MyView.RefreshView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppServer
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class HomeRecomOpenFragmentTest {

    /**
     * Set in launch before each test; list is taken from the home fragment that lives in it.
     */
    private lateinit var activity: MainQianYouActivity
    private lateinit var list: RecyclerView

    /** The channel launcher with channel "0" opens the main screen; its 游戏 button shows the home list. */
    @Before
    fun launch() {
        TestServer.connect()
        val launcher = TestServer.channelLauncher("0")
        // The intent the launcher started is run as a real MainQianYouActivity.
        activity = Robolectric.buildActivity(MainQianYouActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // A tap before a listener is attached would do nothing, so the wait comes first.
        TestServer.awaitUntil { activity.findViewById<View>(R.id.tribalButton).hasOnClickListeners() }
        activity.findViewById<View>(R.id.tribalButton).performClick()
        // Waits for the fragment's view too, because requireView below throws while that view is
        // null.
        TestServer.awaitUntil { activity.supportFragmentManager.fragments.any { it is HomeRecomOpenFragment && it.view != null } }
        list = activity.supportFragmentManager.fragments.first { it is HomeRecomOpenFragment }.requireView().findViewById(R.id.rvRecomNew)
    }

    /** The row of section [position], scrolled into view. */
    private fun row(position: Int): View {
        list.scrollToPosition(position)
        TestServer.settle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun sectionsShowADragRefreshesTheCardGridPagesAndATapOpensTheGame() {
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }
        assertEquals("今日推荐", row(1).findViewById<TextView>(R.id.game_title).text)
        assertEquals("今日开服", row(6).findViewById<TextView>(R.id.game_title).text)

        // The stand-in drops the 小编推荐 list; a drag down over the list asks for the home page again.
        val data = AppServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestServer.server) as JSONObject
        data.getJSONObject("home").getJSONObject("xiaobian_list").getJSONArray("games").clear()
        // SwipeRefreshLayout starts a refresh only when its child cannot scroll up, so the list is
        // brought back to its top first.
        list.scrollToPosition(0)
        TestServer.settle(200)
        PullLayouts.pullDown(activity.findViewById<SwipeRefreshLayout>(R.id.srlRoot))
        // With its games emptied, that section is left out, so 10 sections become 9.
        TestServer.awaitUntil { list.adapter!!.itemCount == 9 }

        // With one section fewer, the card section now sits at position 8.
        val cards = row(8)
        val grid = cards.findViewById<RecyclerView>(R.id.kapai_recycler)
        val names = { (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() } }
        // Laying the grid out on each try binds its children, which childCount counts only once
        // they are laid out.
        TestServer.awaitUntil { grid.layout(0, 0, 1080, 1000); names().size == 4 }
        assertEquals("卡牌专区", cards.findViewById<TextView>(R.id.game_title).text)
        assertEquals(listOf("星辰传说", "龙城霸业", "三国志战略", "仙剑奇缘"), names())
        val spinner = cards.findViewById<RefreshView>(R.id.lv_eatBeans)
        cards.findViewById<View>(R.id.load_more).performClick()
        // The spinner shows at once on the tap, before the next page comes back.
        assertEquals(View.VISIBLE, spinner.visibility)
        PullLayouts.awaitRunning { grid.layout(0, 0, 1080, 1000); names().firstOrNull() == "王者对决" }
        // Hidden again once the next page has replaced the grid's cards.
        assertEquals(View.GONE, spinner.visibility)

        grid.getChildAt(1).performClick()
        assertEquals(GameDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The second card of the new page is game 106.
        assertEquals("106", UserSession.getGid())
    }

    @Test
    fun bannerAndOpenServerTapsOpenTheirGameNotTheSlideOrTheServer() {
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }
        // Section 0's first child is the ViewPager2, and its first child is the inner RecyclerView
        // of slides.
        val pages = ((row(0) as ViewGroup).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        TestServer.awaitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(GameDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("101", UserSession.getGid())

        val servers = row(6).findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)
        servers.getChildAt(1).performClick()
        assertEquals(GameDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The second server row opens its game, 105.
        assertEquals("105", UserSession.getGid())
    }

    @Test
    fun aDragDownShowsTheSlidesOfTheNewAnswer() {
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }
        // Counted from the ViewPager2's adapter rather than its views, so slides that are off
        // screen count too.
        val slides = { ((row(0) as ViewGroup).getChildAt(0) as ViewPager2).adapter?.itemCount }
        TestServer.awaitUntil { slides() == 3 }

        // The stand-in drops a slide; a drag down over the list asks for the home page again.
        val data = AppServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestServer.server) as JSONObject
        data.getJSONObject("home").getJSONArray("slide").removeAt(0)
        PullLayouts.pullDown(activity.findViewById<SwipeRefreshLayout>(R.id.srlRoot))
        // Removing the first of the 3 slides leaves 2 once the refreshed answer is shown.
        TestServer.awaitUntil { slides() == 2 }
    }
}
