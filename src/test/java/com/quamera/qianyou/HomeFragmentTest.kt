/*
 * Exercises the home list, both inside MainActivity and as HomeFragment hosted alone, against
 * TestServer. It covers taps in nested section lists, search, the rebuilt list after back
 * navigation, banner taps and video autoplay after a swipe. The home list is a RecyclerView of ten
 * sections, several of which hold their own horizontal RecyclerView. row scrolls a section into
 * view and waits before fetching its holder. Taps are checked through the activity's shadow, which
 * hands out each started intent once, and through UserSession's game id.
 */
package com.quamera.qianyou

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MainActivity
import com.calnerix.appb.activitys.SearchArrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.HomeFragment
import unnamed.UserSession
import unnamed.HttpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun connect() = TestServer.connect()

    /** The row of section [position], scrolled into view. */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        TestServer.settle(200)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun kaifuAndTopListTapsOpenTheGameAndSearchOpensResultsOrTheOneMatch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecycler)
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }

        // Kaifu rows open the server's game (game_id), not the server.
        val kaifu = list.row(6).itemView.findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)
        kaifu.getChildAt(1).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The second server row belongs to game 105, and that is the id the detail page gets.
        assertEquals("105", UserSession.getGid())

        // Section 1 is the top list, and its first row is game 104.
        val top = list.row(1).itemView.findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)
        top.getChildAt(0).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("104", UserSession.getGid())

        val search = activity.findViewById<EditText>(R.id.homeSearchzm)
        search.setText("三国")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // peek leaves the intent for the nextStartedActivity call below, which takes it off so the
        // next search waits for a new one.
        TestServer.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchArrActivity::class.java.name, results.component!!.className)
        assertEquals("三国", results.getStringExtra("text"))
        // The default here is false, so a true result shows that the home search set the extra.
        assertTrue(results.getBooleanExtra("fromPageH", false))

        // Exactly one match opens its game.
        search.setText("江湖")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("108", UserSession.getGid())
    }

    @Test
    fun backFromAnotherPageShowsEachSectionOnceAndTheBannersSlides() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val first = activity.findViewById<RecyclerView>(R.id.mRecycler)
        TestServer.awaitUntil { (first.adapter?.itemCount ?: 0) == 10 }
        // Binds section 0, the banner, in the first view before that view is left.
        first.row(0)
        // Another page over home, then back: home's view is made anew and loads again.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        TestServer.settle(200)
        activity.onBackPressedDispatcher.onBackPressed()
        // runningCallsCount is OkHttp's count of calls in flight; at 0, every answer of the reload
        // has come back, and idling the main looper then runs the callbacks they posted.
        TestServer.awaitUntil { HttpHelper.getClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.mRecycler)
        // Exactly 10 after the reload shows the sections were listed once, not added again on top
        // of the old ones.
        assertEquals(10, list.adapter!!.itemCount)

        val banner = list.row(0).itemView.findViewById<ViewGroup>(R.id.banner)
        TestServer.settle(200)
        ((banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("101", UserSession.getGid())
    }

    @Test
    fun videoCardsPlayTheCardTheySettleOn() {
        // On Wi-Fi, so a video starts without asking first.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before the activity is built, so the network is already Wi-Fi when the list first
        // loads.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecycler)
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }
        // Section 3 holds the video cards.
        val cards = list.row(3).itemView.findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)

        // A quick swipe to the left: the cards settle on the second one.
        val down = SystemClock.uptimeMillis()
        // The five events move x from 0.8 to 0.2 of the width in steps of 0.15 (0.8, 0.65, 0.5,
        // 0.35, 0.2), with 20 ms of looper time between them, so the release carries a leftward
        // speed.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
            .forEachIndexed { step, action ->
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, cards.width * (0.8f - 0.15f * step), cards.height / 2f, 0)
                cards.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        // The scroll state returns to idle only after the snap ends, so the checks below see the
        // card the list settled on.
        PullLayouts.awaitRunning { cards.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        val manager = cards.layoutManager as LinearLayoutManager
        assertEquals(1, manager.findFirstCompletelyVisibleItemPosition())
        // The current player has to be the very Jzvd of card 1, not just any video that is
        // playing.
        assertSame(manager.findViewByPosition(1)!!.findViewById<Jzvd>(R.id.jzvideo_home), Jzvd.CURRENT_JZVD)
    }
}
