/*
 * Checks MyDealYkActivity, the list of accounts the user bought, against TestServer. For the first
 * test account, rows show the game, time, account and password, and their copy buttons fill the
 * clipboard and raise a toast. For the second account the empty view takes the list's place.
 */
package com.quamera.qianyou

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.activities.MyDealYkActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyDealYkActivityTest {

    @Before
    fun connect() = TestServer.connect()

    @Test
    fun listsTheBoughtAccountsAndCopiesAccountAndPassword() {
        TestServer.login()
        val activity = Robolectric.buildActivity(MyDealYkActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecycler)
        // Both rows must be bound as children, since the second row's copy button is used below.
        TestServer.awaitUntil { list.adapter!!.itemCount == 2 && list.getChildAt(1) != null }
        val row = list.getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("星辰传说", "时间：2026-12-12 14:20", "账号: xc_88231", "密码: Kp7w2q"),
            listOf(text(R.id.mGameName), text(R.id.mTime), text(R.id.mZhangHao), text(R.id.mPswTv)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mListNull).visibility)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // mCopy1 copies its row's account and mCopy2 its password; each click replaces the clip,
        // so item 0 is read right after each click.
        row.findViewById<View>(R.id.mCopy1).performClick()
        assertEquals("xc_88231", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("账号已复制", ShadowToast.getTextOfLatestToast())
        list.getChildAt(1).findViewById<View>(R.id.mCopy2).performClick()
        assertEquals("t3Rz9m", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("密码已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noBoughtAccountShowsTheEmptyView() {
        TestServer.login("player02", "654321")
        val activity = Robolectric.buildActivity(MyDealYkActivity::class.java).setup().get()
        TestServer.awaitUntil { activity.findViewById<View>(R.id.mListNull).visibility == View.VISIBLE }
        // The list is hidden outright when the empty view shows, not just left with no rows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mRecycler).visibility)
    }
}
