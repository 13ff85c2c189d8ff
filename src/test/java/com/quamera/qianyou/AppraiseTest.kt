/*
 * Tests the review features of a game's detail screen and of a single review's thread screen under
 * Robolectric, against the data TestServer serves. Game 104 has reviews, game 105 has none, and
 * review 8006 has five replies. Each test builds its screens from intents, waits on TestServer
 * conditions, and pages lists by dragging the pull layout around them through PullLayouts. In some
 * tests sign-in happens partway through, so the steps before it check what a signed-out user sees.
 */
package com.quamera.qianyou

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sackcentury.shinebuttonlib.ShineButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Constants
import unnamed.UserSession

/** On a phone's height: on Robolectric's 470dp screen the lists under the review's header have next to no room to drag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class AppraiseTest {

    @Before
    fun connect() = TestServer.connect()

    /** The detail screen of game [gid], on its 评价 tab as vItemIndex picks it. */
    private fun appraiseTab(gid: String): ActivityController<GameDetailActivity> {
        // The intent carries no game id, so the game is set in UserSession before the screen is
        // built.
        UserSession.setGid(gid)
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java).putExtra("vItemIndex", 1)
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup()
        // The pager's adapter appears after setup, so the test waits for it before checking that
        // vItemIndex 1 selected the second page.
        TestServer.awaitUntil { controller.get().findViewById<ViewPager>(R.id.viewpagers).adapter != null }
        assertEquals(1, controller.get().findViewById<ViewPager>(R.id.viewpagers).currentItem)
        return controller
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The pull layout around the list, which a finger drags. */
    private fun RecyclerView.pullLayout(): SmartRefreshLayout {
        var view: View = this
        // Climbs parents until a SmartRefreshLayout; a list outside one ends in a
        // ClassCastException once the root's parent is not a View.
        while (view !is SmartRefreshLayout) view = view.parent as View
        return view
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolling and settling let the row be laid out and bound; the !! fails the test if it
        // still is not.
        scrollToPosition(position)
        TestServer.settle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun reviewsShowGradesAndRepliesAndTakeLikesAndNewReviews() {
        val controller = appraiseTab("104")
        val detail = controller.get()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Four rows are the first page of game 104's reviews.
        TestServer.awaitUntil { list.adapter?.itemCount == 4 }
        assertEquals("8.7", detail.window.decorView.text(R.id.gradeNum))
        assertEquals(50, detail.findViewById<android.widget.ProgressBar>(R.id.myProgress).progress)
        assertEquals(33, detail.findViewById<android.widget.ProgressBar>(R.id.myProgress1).progress)
        // The first-review prompt stays hidden while reviews exist;
        // aGameWithoutReviewsAsksForTheFirst checks the opposite.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.firstPinglun).visibility)
        val newest = list.row(0)
        assertEquals("每天都上线签到。", newest.text(R.id.summary))
        assertEquals("共5条回复>", newest.text(R.id.huifu_num))
        assertEquals(5, newest.findViewById<RecyclerView>(R.id.huifu_recycler).adapter!!.itemCount)

        // The row opens the thread screen with the review's id and reply count, the same extras
        // that thread() below passes.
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
        // nextStartedActivity removes each intent it returns, so every check sees only the start
        // its own tap caused.
        assertEquals(LoginZyxActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        TestServer.login()
        // The like count moves from 2 to 3 straight after the tap, with no wait on the server.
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
        // The new four-star review moves the average from 8.7 to 8.6.
        assertEquals("8.6", detail.window.decorView.text(R.id.gradeNum))
        assertEquals("3", list.row(1).text(R.id.zan_num))

        // A drag up past the end of the list loads the next page; past the last page it says so.
        PullLayouts.dragUntil(list.pullLayout(), PullLayouts::pullUp) { list.adapter!!.itemCount == 7 }
        PullLayouts.dragUntil(list.pullLayout(), PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
    }

    private fun thread(sid: String, appNum: String): AppraiseContentActivity {
        UserSession.setGid("104")
        val intent = Intent(RuntimeEnvironment.getApplication(), AppraiseContentActivity::class.java)
            .putExtra("sid", sid).putExtra("appNum", appNum)
        return Robolectric.buildActivity(AppraiseContentActivity::class.java, intent).setup().get()
    }

    @Test
    fun aReviewThreadShowsItsRepliesAndTakesALikeAndAReply() {
        // Review 8006 reports five replies but shows four until a drag loads the fifth.
        val long = thread("8006", "5")
        val replies = long.findViewById<RecyclerView>(R.id.appraiseRecycler)
        TestServer.awaitUntil { replies.adapter?.itemCount == 4 }
        assertEquals("5条回复", long.window.decorView.text(R.id.tvReplyCount))
        // The fourth row is checked field by field: its type, huifu_name and content.
        val toReply = (replies.adapter as AppraiseContentActivity.HuifuAdapter).data[3]
        assertEquals(listOf(1, "青衫", "第三章"), listOf(toReply.type, toReply.huifu_name, toReply.content))
        PullLayouts.dragUntil(replies.pullLayout(), PullLayouts::pullUp) { replies.adapter!!.itemCount == 5 }
        PullLayouts.dragUntil(replies.pullLayout(), PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }

        TestServer.login()
        // Review 8005 is opened signed in, so its like and reply buttons act.
        val short = thread("8005", "1")
        val root = short.window.decorView
        TestServer.awaitUntil { root.text(R.id.summary) == "社交系统做得不错。" }
        assertEquals("1", root.text(R.id.zanNum))
        // The top like raises the review's count from 1 to 2 at once.
        root.findViewById<View>(R.id.shineBtnTop).performClick()
        assertEquals("2", root.text(R.id.zanNum))

        root.findViewById<View>(R.id.reply).performClick()
        // The reply button opens an AlertDialog; findEdit finds the text field inside its window.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("一起组队吧")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val list = short.findViewById<RecyclerView>(R.id.appraiseRecycler)
        // The new reply follows the existing one as the second row.
        TestServer.awaitUntil { list.adapter?.itemCount == 2 }
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast())
        assertEquals("一起组队吧", (list.adapter as AppraiseContentActivity.HuifuAdapter).data[1].content)
        // Replying leaves the like count at 2.
        assertEquals("2", root.text(R.id.zanNum))
    }

    @Test
    fun aLikedReplyAloneShowsItsLikeAsTheRepliesScroll() {
        TestServer.login()
        val first = thread("8006", "5").findViewById<RecyclerView>(R.id.appraiseRecycler)
        TestServer.awaitUntil { first.adapter?.itemCount == 4 }
        // The first reply is liked on one screen, and a second screen opened on the same review
        // must show that like; settle gives the like time to reach the server first.
        first.row(0).findViewById<View>(R.id.zan_user_ons).performClick()
        TestServer.settle(1000)

        val replies = thread("8006", "5").findViewById<RecyclerView>(R.id.appraiseRecycler)
        TestServer.awaitUntil { replies.adapter?.itemCount == 4 }
        // Loads the fifth reply so the walk below covers every row.
        PullLayouts.dragUntil(replies.pullLayout(), PullLayouts::pullUp) { replies.adapter!!.itemCount == 5 }
        // Row by row down the list, the views of rows gone by come back for the next ones.
        val blue = RuntimeEnvironment.getApplication().getColor(R.color.blue)
        // Each pair is the like button's checked state and whether the count is blue; only row 0
        // may show both.
        val shown = (0 until 5).map { position ->
            val row = replies.row(position)
            row.findViewById<ShineButton>(R.id.zan_user_ons).isChecked to (row.findViewById<TextView>(R.id.zan_num).currentTextColor == blue)
        }
        assertEquals(listOf(true to true) + List(4) { false to false }, shown)
    }

    /**
     * Depth-first search for the first EditText, or null when there is none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aGameWithoutReviewsAsksForTheFirst() {
        val detail = appraiseTab("105").get()
        // Waits for both the prompt and a non-empty grade text before the grade is read.
        TestServer.awaitUntil {
            detail.findViewById<View>(R.id.firstPinglun).visibility == View.VISIBLE && detail.window.decorView.text(R.id.gradeNum).isNotEmpty()
        }
        // With no reviews the grade reads 0.
        assertEquals("0", detail.window.decorView.text(R.id.gradeNum))
    }
}
