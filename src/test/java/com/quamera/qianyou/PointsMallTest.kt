package com.quamera.qianyou

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.MyOrderActivity
import com.calnerix.appb.activitys.PointDetailActivity
import com.calnerix.appb.activitys.PointsMallActivity
import com.calnerix.appb.activitys.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.setPoints
import unnamed.Constants

@RunWith(RobolectricTestRunner::class)
class PointsMallTest {

    @Before
    fun login() {
        TestServer.connect()
        TestServer.login()
        TestServer.server.setPoints("1001", 500)
    }

    /** The list's last row, the load-more footer, brought into view. */
    private fun footer(list: RecyclerView): TextView {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestServer.settle(100)
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView as TextView
    }

    @Test
    fun mallShowsTheBalancePagesByTapsAndOpensItsScreens() {
        val mall = Robolectric.buildActivity(PointsMallActivity::class.java).setup().get()
        val grid = mall.findViewById<RecyclerView>(R.id.rvPointSmall)
        TestServer.awaitUntil { mall.findViewById<TextView>(R.id.tvPoint).text == "500" }
        TestServer.settle(100)
        // Four products and the footer.
        assertEquals(5, grid.adapter!!.itemCount)
        footer(grid).performClick()
        TestServer.awaitUntil { grid.adapter!!.itemCount == 7 }
        footer(grid).performClick()
        TestServer.settle(100)
        assertEquals("没有更多了", footer(grid).text)

        grid.scrollToPosition(0)
        TestServer.settle(100)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(mall).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra(Constants.dataKey))

        mall.findViewById<TextView>(R.id.mingxi).performClick()
        assertEquals(PointDetailActivity::class.java.name, shadowOf(mall).nextStartedActivity.component!!.className)
        mall.findViewById<TextView>(R.id.tvMyProduct).performClick()
        assertEquals(MyOrderActivity::class.java.name, shadowOf(mall).nextStartedActivity.component!!.className)
        mall.findViewById<TextView>(R.id.ivClose).performClick()
        assertTrue(mall.isFinishing)
    }
}
