/*
 * Opens HomeContentActivity for a topic type and checks what it draws from TestServer's answer.
 * open builds the intent with the given type and a fixed title, then runs the activity through
 * setup.
 */
package com.quamera.qianyou

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.activities.HomeContentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeContentActivityTest {

    @Before
    fun connect() = TestServer.connect()

    private fun open(type: String) = Robolectric.buildActivity(HomeContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HomeContentActivity::class.java).putExtra("type", type).putExtra("title", "GM特权")
    ).setup().get()

    @Test
    fun topicShowsItsColoursMessageAndGames() {
        // Type 8 is a topic the server knows; its answer supplies three games, the message text
        // and two colours.
        val activity = open("8")
        val games = activity.findViewById<RecyclerView>(R.id.game_recyclerview)
        TestServer.awaitUntil { (games.adapter?.itemCount ?: 0) == 3 }
        val message = activity.findViewById<TextView>(R.id.title_content)
        assertEquals("GM特权游戏，上线送满级", message.text)
        // The message background is a GradientDrawable and lin_bk's background is a ColorDrawable,
        // so each colour is read from its own kind of drawable.
        assertEquals(Color.parseColor("#FF7043"), (message.background as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.parseColor("#FFF3E0"), (activity.findViewById<android.view.View>(R.id.lin_bk).background as ColorDrawable).color)
        assertEquals("星辰传说", games.getChildAt(0).findViewById<TextView>(R.id.gameName).text)

        // An unknown type, 99, opens a second activity whose only visible result is the toast
        // awaited next.
        open("99")
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "没有这个专题" }
    }
}
