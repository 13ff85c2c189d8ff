package com.quamera.qianyou

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AppraiseActivity
import com.calnerix.appb.activitys.AppraiseContentActivity
import com.calnerix.appb.activitys.GameDetailActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.LoginZyxActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.Constants
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class AppraiseTest {

    @Before
    fun connect() = TestServer.connect()

    /** The detail screen of game [gid], on its 评价 tab as vItemIndex picks it. */
    private fun appraiseTab(gid: String): ActivityController<GameDetailActivity> {
        UserSession.setGid(gid)
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java).putExtra("vItemIndex", 1)
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup()
        TestServer.awaitUntil { controller.get().findViewById<ViewPager>(R.id.viewpagers).adapter != null }
        assertEquals(1, controller.get().findViewById<ViewPager>(R.id.viewpagers).currentItem)
        return controller
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        TestServer.settle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun reviewsShowGradesAndRepliesAndTakeLikesAndNewReviews() {
        val controller = appraiseTab("104")
        val detail = controller.get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.awaitUntil { list.adapter?.itemCount == 4 }
        assertEquals("8.7", detail.window.decorView.text(R.id.gradeNum))
        assertEquals(50, detail.findViewById<android.widget.ProgressBar>(R.id.myProgress).progress)
        assertEquals(33, detail.findViewById<android.widget.ProgressBar>(R.id.myProgress1).progress)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.firstPinglun).visibility)
        val newest = list.row(0)
        assertEquals("每天都上线签到。", newest.text(R.id.summary))
        assertEquals("共5条回复>", newest.text(R.id.huifu_num))
        assertEquals(5, newest.findViewById<RecyclerView>(R.id.huifu_recycler).adapter!!.itemCount)

        newest.performClick()
        val thread = shadowOf(detail).nextStartedActivity
        assertEquals(AppraiseContentActivity::class.java.name, thread.component!!.className)
        assertEquals("8006", thread.getStringExtra("sid"))
        assertEquals("5", thread.getStringExtra("appNum"))

        detail.findViewById<View>(R.id.pingfenRule).performClick()
        val rules = shadowOf(detail).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, rules.component!!.className)
        assertEquals("评分规则", rules.getStringExtra(Constants.titleKey))

        // Logged out, the comment button opens the login screen.
        detail.findViewById<View>(R.id.appraiseButton).performClick()
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        TestServer.login()
        assertEquals("2", newest.text(R.id.zan_num))
        newest.findViewById<View>(R.id.zan_user_on).performClick()
        assertEquals("3", newest.text(R.id.zan_num))

        detail.findViewById<View>(R.id.appraiseButton).performClick()
        val write = Robolectric.buildActivity(AppraiseActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        write.findViewById<RatingBar>(R.id.ratBar).rating = 4f
        write.findViewById<EditText>(R.id.etContent).setText("秘境设计很用心")
        write.findViewById<Button>(R.id.submit).performClick()
        TestServer.awaitUntil { write.isFinishing }
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast())

        // Back on the tab, the list shows the new review first and keeps the like.
        controller.pause().resume()
        TestServer.awaitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.summary) == "秘境设计很用心" }
        assertEquals("8.6", detail.window.decorView.text(R.id.gradeNum))
        assertEquals("3", list.row(1).text(R.id.zan_num))
    }

    @Test
    fun aGameWithoutReviewsAsksForTheFirst() {
        val detail = appraiseTab("105").get()
        TestServer.awaitUntil { detail.findViewById<View>(R.id.firstPinglun).visibility == View.VISIBLE }
        assertEquals("0", detail.window.decorView.text(R.id.gradeNum))
    }
}
