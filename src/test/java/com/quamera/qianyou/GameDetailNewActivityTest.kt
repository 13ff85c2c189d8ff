/*
 * Tests GameDetailNewActivity, which takes its game from UserSession.setGameId called before the
 * activity is built, not from an intent. open waits for the game name to appear; taps on the
 * favourite, download, start, discuss and close views are then checked against the started screen
 * or the shown dialog. Login state is chosen per test, so the same views route to
 * LoginZyxActivity, a dialog or VerifiedActivity. One test checks that closing and destroying the
 * screen leaves nothing queued on the main looper. Another lays out the nested VideoListAdapter on
 * its own.
 */
package com.quamera.qianyou

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.http.bean.Img
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameDetailNewActivityTest {

    @Before
    fun connect() = TestServer.connect()

    private fun open(gid: String): GameDetailNewActivity {
        UserSession.setGameId(gid)
        val activity = Robolectric.buildActivity(GameDetailNewActivity::class.java).setup().get()
        // A non-empty name marks the detail load as done; callers read the other fields after it.
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.game_name).text.isNotEmpty() }
        return activity
    }

    private fun GameDetailNewActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Waits for a start and consumes it, so repeated calls each see the next start.
     */
    private fun GameDetailNewActivity.opened(): String {
        TestServer.awaitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    @Test
    fun downloadGameShowsItsDetailTogglesTheFavouriteAndAsksForTheRealName() {
        TestServer.login()
        val activity = open("101")
        assertEquals("星辰传说", activity.findViewById<TextView>(R.id.game_name).text)
        assertEquals("1200人玩过  | 角色 | 100MB", activity.findViewById<TextView>(R.id.desc).text)
        // Game 101 shows the download view and hides start; game 103 in the next test shows start.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.download).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.start).visibility)
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.content).text.contains("星辰大海") }
        // The game's comments show under its description.
        val comments = activity.findViewById<RecyclerView>(R.id.commentRecyclerView)
        TestServer.awaitUntil { comments.childCount == 1 }
        assertEquals("画面很棒", comments.getChildAt(0).findViewById<TextView>(R.id.summary).text)

        activity.tap(R.id.tvCollect)
        // The first tap sets collectStatus to "1" with a record id, and the second sets it to "0"
        // and clears the id to empty. That is why the id is captured between the two taps.
        TestServer.awaitUntil { activity.collectStatus == "1" }
        val collectId = activity.collectId
        activity.tap(R.id.tvCollect)
        TestServer.awaitUntil { activity.collectStatus == "0" && activity.collectId == "" }
        assertTrue(collectId.isNotEmpty())

        // The download button is wired once the install check has run; player01 has no real name yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        activity.tap(R.id.download)
        assertEquals(VerifiedActivity::class.java.name, activity.opened())

        activity.tap(R.id.close)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startAndDiscussNeedALoginThenTheAccountNeedsTheRealName() {
        // With the session cleared before opening, the first taps on start and discuss both route
        // to LoginZyxActivity.
        UserSession.clearUserSession("")
        val activity = open("103")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.start).visibility)
        activity.tap(R.id.start)
        assertEquals(LoginZyxActivity::class.java.name, activity.opened())
        activity.tap(R.id.tvAddDiscuss)
        assertEquals(LoginZyxActivity::class.java.name, activity.opened())

        TestServer.login()
        activity.tap(R.id.tvAddDiscuss)
        // Logged in, discuss opens a dialog instead of a screen, while start still requires the
        // real name.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.tap(R.id.start)
        assertEquals(VerifiedActivity::class.java.name, activity.opened())
    }

    @Test
    fun closedTheScreenLeavesNoDownloadCheckRunning() {
        UserSession.setGameId("101")
        val controller = Robolectric.buildActivity(GameDetailNewActivity::class.java).setup()
        val activity = controller.get()
        TestServer.awaitUntil { activity.findViewById<TextView>(R.id.game_name).text.isNotEmpty() }
        activity.tap(R.id.close)
        // The full pause, stop and destroy sequence runs after close, so cleanup tied to any of
        // those callbacks is covered.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Robolectric reports a zero next-task time when nothing is queued. A delayed check still
        // pending after five idle seconds would fail this assertion.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    /** The pictures' list lays out its first rows, which come with no view to reuse. */
    @Test
    fun videoListLaysOutItsPictures() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = ListView(host)
        // One Img built on the test server's base URL gives exactly one row. The list is measured
        // and laid out by hand, since nothing lays it out otherwise.
        list.adapter = GameDetailNewActivity.VideoListAdapter(host, listOf(Img(0, TestServer.server.baseUrl() + "/images/banner1.png", "")))
        host.setContentView(list)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
    }
}
