package com.quamera.qianyou

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MainActivity
import com.calnerix.appb.activitys.SearchArrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import unnamed.HttpHelper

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
    fun kaifuAndTopListTapsOpenTheGameAndSearchOpensResultsUnlessOneMatch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecycler)
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 10 }

        // Kaifu rows open the server's game (game_id), not the server.
        val kaifu = list.row(6).itemView.findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)
        kaifu.getChildAt(1).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("105", UserSession.getGid())

        val top = list.row(1).itemView.findViewById<RecyclerView>(R.id.tuijian_recycler)
        TestServer.settle(200)
        top.getChildAt(0).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("104", UserSession.getGid())

        val search = activity.findViewById<EditText>(R.id.homeSearchzm)
        search.setText("三国")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchArrActivity::class.java.name, results.component!!.className)
        assertEquals("三国", results.getStringExtra("text"))
        assertTrue(results.getBooleanExtra("fromPageH", false))

        // Exactly one match opens nothing from here, once the stand-in has answered and the answer is handled.
        search.setText("仙剑")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.awaitUntil { HttpHelper.getClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
