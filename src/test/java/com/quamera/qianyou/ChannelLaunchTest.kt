/*
 * Launches the channel entry screen through TestServer.channelLauncher for channels "0" and "1",
 * and checks which main screen class the finished launcher starts next. Between the two launches
 * it checks the city that AppConfig2.IPCITY holds.
 */
package com.quamera.qianyou

import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig2

@RunWith(RobolectricTestRunner::class)
class ChannelLaunchTest {

    @Before
    fun connect() = TestServer.connect()

    private fun launchWithChannel(channel: String): String {
        val activity = TestServer.channelLauncher(channel)
        assertTrue(activity.isFinishing)
        // Robolectric's nextStartedActivity takes the recorded start off the queue, so each call
        // reads the start made by its own launch.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun keyThenCityThenTheChannelPicksTheMainScreen() {
        assertEquals("com.quamera.qianyou.activities.qianyou_chongzhi.activity.MainQianYouActivity", launchWithChannel("0"))
        assertEquals("杭州", AppConfig2.IPCITY)
        assertEquals(MainOpenActivity::class.java.name, launchWithChannel("1"))
    }
}
