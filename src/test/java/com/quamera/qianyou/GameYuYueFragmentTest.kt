package com.quamera.qianyou

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quamera.qianyou.fragments.v3.GameYuYueFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameYuYueFragmentTest {

    @Test
    fun reservingMarksTheRowAndARefreshKeepsIt() {
        TestServer.connect()
        TestServer.login()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GameYuYueFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        val button = { row: Int ->
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tvDetail)
        }
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("预约", button(0).text)
        assertEquals("已预约", button(1).text)

        button(0).performClick()
        TestServer.awaitUntil { button(0).text == "已预约" }
        PullLayouts.pullDown(host.findViewById<SwipeRefreshLayout>(R.id.root))
        TestServer.settle(500)
        assertEquals("已预约", button(0).text)
    }
}
