/*
 * Robolectric tests of the launch screen. Tapping the launch image opens MainActivity with a game
 * id and the ExtraKeys pair. Skipping, or letting the countdown run out, opens MainActivity
 * without an id. Pressing back before the countdown ends starts nothing. Each test connects to the
 * test server, builds the activity through setup, and waits on state the server drives: the saved
 * onelogin flag, the member id and the image. It then pops the started intent from the activity's
 * shadow.
 */
package com.quamera.qianyou

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.calnerix.appb.activitys.MainActivity
import com.gushenge.core.common.ExtraKeys
import com.quamera.qianyou.activities.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpConsts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * Runs before every test, so each activity built below sends its requests to the test server.
     */
    @Before
    fun connect() = TestServer.connect()

    /**
     * The activity's private "app" preferences, where the launch flow stores its onelogin flag.
     */
    private fun prefs(activity: LaunchActivity) = activity.getSharedPreferences("app", Context.MODE_PRIVATE)

    @Test
    fun keyRequestThenLaunchImageTapOpensMainWithTheGame() {
        // setup() takes the activity through create, start and resume, so its startup requests are
        // already under way.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestServer.awaitUntil { prefs(activity).getString("onelogin", "") == "1" }
        assertTrue(activity.findViewById<TextView>(R.id.daojishi).text.startsWith("跳过"))
        // coid is still 0 and neither the APK nor the clipboard names one: the member id is asked for.
        TestServer.awaitUntil { SpConsts.memberId == "10086" }
        // The image gets its click listener only after the server answers; tapping earlier would
        // start nothing.
        TestServer.awaitUntil { activity.findViewById<android.view.View>(R.id.imgs).hasOnClickListeners() }
        // The launch image's address is on the server, which serves it.
        TestServer.awaitUntil { activity.findViewById<ImageView>(R.id.imgs).drawable != null }

        activity.findViewById<android.view.View>(R.id.imgs).performClick()

        // nextStartedActivity removes and returns the intent the tap started. "101" is the game id
        // the server hands out for this launch.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("101", next.getStringExtra("id"))
        assertEquals(ExtraKeys.extraValue(), next.getStringExtra(ExtraKeys.extraKey()))
        // The launch screen finishes itself once it has handed over to the main screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipAndCountdownEndOpenMainWithoutTheGame() {
        val skipped = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Tapping the daojishi text skips at once; no image was tapped, so no id extra is added.
        skipped.findViewById<TextView>(R.id.daojishi).performClick()
        val next = shadowOf(skipped).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("id"))

        val waited = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // This activity is left alone. Four seconds of idling on the main looper let its countdown
        // end, which starts MainActivity and finishes the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(MainActivity::class.java.name, shadowOf(waited).nextStartedActivity.component!!.className)
        assertTrue(waited.isFinishing)
    }

    @Test
    fun backBeforeTheCountdownEndsOpensNothingLater() {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Back is pressed and the activity is fully torn down before the countdown could end.
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Null means nothing was started, even after the looper ran past where the countdown would
        // have ended.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
