/*
 * Checks the reservation buttons of GameYuYueFragment, hosted in a plain AppCompatActivity, with
 * TestServer connected and logged in before the fragment is added. open waits until the list holds
 * two rows, and button lays the list out and returns one row's tvDetail label.
 */
package com.quamera.qianyou

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quamera.qianyou.fragments.v3.GameYuYueFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameYuYueFragmentTest {

    private lateinit var host: AppCompatActivity
    private lateinit var list: RecyclerView

    @Before
    fun open() {
        TestServer.connect()
        TestServer.login()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GameYuYueFragment()).commitNow()
        list = host.findViewById(R.id.recyclerView)
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 2 }
    }

    private fun button(row: Int): TextView {
        // Measuring with 0, an unspecified spec, and laying out at 1080×1920 binds the rows;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.tvDetail)
    }

    @Test
    fun reservingMarksTheRowAndARefreshKeepsIt() {
        // Row 0 starts unreserved and row 1 is already reserved.
        assertEquals("预约", button(0).text)
        assertEquals("已预约", button(1).text)

        button(0).performClick()
        TestServer.awaitUntil { button(0).text == "已预约" }
        PullLayouts.pullDown(host.findViewById<SwipeRefreshLayout>(R.id.root))
        TestServer.settle(500)
        // After the refresh's answer has had time to arrive, row 0 still reads reserved, so the
        // reload did not undo the tap.
        assertEquals("已预约", button(0).text)
    }

    @Test
    fun aReservationAnsweredAfterARefreshMarksItsGame() {
        val reserve = button(0)
        // A drag down asks for the list again, and 预约 is tapped while that answer waits for the
        // main thread: the new rows come first, then the reservation's answer.
        PullLayouts.pullDown(host.findViewById<SwipeRefreshLayout>(R.id.root))
        Thread.sleep(500)
        // The click goes to the label that was bound before the refresh, so its answer has to mark
        // the game in the newer rows.
        reserve.performClick()
        Thread.sleep(500)
        TestServer.awaitUntil { button(0).text == "已预约" }
        // Row 1 keeps its reserved label from the refreshed answer.
        assertEquals("已预约", button(1).text)
    }
}
