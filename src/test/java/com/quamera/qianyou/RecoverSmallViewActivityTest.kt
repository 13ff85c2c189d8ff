/*
 * Drives small-account recycling under Robolectric. open picks a row in RecoverSmallActivity by
 * account id and builds RecoverSmallViewActivity from the intent that row starts; that screen
 * shows a rules dialog and adds a floating rules button to the window manager. newDialog waits for
 * an AlertDialog other than a given one. pay taps the row's recycle button and types a code
 * derived from the one the test server sent to the phone. RecoverNotesActivity's tab pages are
 * read through the page extension at the end.
 */
package com.quamera.qianyou

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.BindPhoneActivity
import com.calnerix.appb.activitys.RecoverNotesActivity
import com.calnerix.appb.activitys.RecoverSmallActivity
import com.calnerix.appb.activitys.RecoverSmallViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellerel.core.http.bean.RecoverRedeem
import com.tellerel.core.http.bean.RecoverSmallListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import standin.TradeRoutes
import unnamed.GameRepository

@RunWith(RobolectricTestRunner::class)
class RecoverSmallViewActivityTest {

    @Before
    fun connect() = TestServer.connect()

    /** Opens the recycling of a small account from the user's small accounts, as the Me tab's 小号回收 does. */
    private fun open(smallId: String): RecoverSmallViewActivity {
        val list = Robolectric.buildActivity(RecoverSmallActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recoverRecycler)
        // The wait ends only once the last row has a child view, so getChildAt(index) below finds
        // the row for any index.
        TestServer.awaitUntil { (rows.adapter?.itemCount ?: 0) > 0 && rows.getChildAt(rows.adapter!!.itemCount - 1) != null }
        @Suppress("UNCHECKED_CAST")
        val index = (rows.adapter as BaseQuickAdapter<RecoverSmallListItem, *>).data.indexOfFirst { it.id == smallId }
        rows.getChildAt(index).performClick()
        return Robolectric.buildActivity(RecoverSmallViewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun newDialog(after: Dialog?): AlertDialog {
        // The !== check against after keeps a dialog that was already on screen from ending the
        // wait.
        TestServer.awaitUntil { ShadowDialog.getLatestDialog().let { it !== after && it is AlertDialog && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun RecoverSmallViewActivity.row(): View {
        val list = findViewById<RecyclerView>(R.id.recoverRecycler)
        // The screen lists exactly one account, the one opened.
        TestServer.awaitUntil { (list.adapter?.itemCount ?: 0) == 1 && list.getChildAt(0) != null }
        return list.getChildAt(0)
    }

    private fun pay(activity: RecoverSmallViewActivity, code: (String) -> String) {
        val before = ShadowDialog.getLatestDialog()
        activity.row().findViewById<TextView>(R.id.small_huishou).performClick()
        val dialog = newDialog(before)
        // Walks the dialog's view tree level by level, each level made of the previous level's
        // children, stopping at the first empty level; single fails unless exactly one EditText
        // exists.
        val field = generateSequence(listOf<View>(dialog.window!!.decorView)) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<EditText>().single()
        // sentCode is the code the server recorded for that phone, and code maps it to the text
        // typed.
        field.setText(code(TradeRoutes.sentCode(TestServer.server, "13800000001")!!))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** A finger's drag of [dx] px across [view], whose window moves along under it. */
    private fun drag(view: View, dx: Float) {
        val down = SystemClock.uptimeMillis()
        // One down, ten moves each a tenth of dx, and an up at the full distance.
        val steps = listOf(MotionEvent.ACTION_DOWN to 0) + (1..10).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to 10)
        for ((action, step) in steps) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100 + dx * step / 10, 100f, 0)
            // On the screen the finger moves; in the view it stays where it went down.
            event.offsetLocation(view.width / 2f - event.x, view.height / 2f - event.y)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling runs the work the drag posted before the window position is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recyclingTakesTheCodeSentToThePhoneAndCreditsTheUser() {
        TestServer.login()
        val activity = open("5001")
        val rules = newDialog(null)
        assertTrue(rules.findViewById<TextView>(android.R.id.message)!!.text.contains("满100元方可回收"))
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The floating button over the screen opens the rules again.
        val floating = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .single { (it as? TextView)?.text == "回收规则" }
        floating.performClick()
        val again = newDialog(rules)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A drag 60px to the left moves it 60px away from the right edge, and opens nothing.
        drag(floating, -60f)
        assertEquals(60, (floating.layoutParams as WindowManager.LayoutParams).x)
        TestServer.settle(1000)
        // The same dialog is still the latest a second after the drag, so the drag was not taken
        // as a click.
        assertSame(again, ShadowDialog.getLatestDialog())

        val row = activity.row()
        assertEquals("星辰小号1", row.findViewById<TextView>(R.id.small_name).text)
        assertEquals("128", row.findViewById<TextView>(R.id.small_game_name).text)
        assertTrue(row.findViewById<TextView>(R.id.small_huishou).isClickable)

        // A wrong code is refused and nothing is recycled.
        pay(activity) { sent -> if (sent == "000000") "111111" else "000000" }
        TestServer.awaitUntil { ShadowToast.showedToast("验证码错误") }
        // The list stays visible because the account was not recycled.
        assertEquals(View.VISIBLE, activity.findViewById<RecyclerView>(R.id.recoverRecycler).visibility)

        pay(activity) { sent -> sent }
        TestServer.awaitUntil { ShadowToast.showedToast("回收成功，12.8平台币已到账") }
        // The list reloads: the account is gone.
        TestServer.awaitUntil { activity.findViewById<RecyclerView>(R.id.recoverRecycler).visibility == View.GONE }
        var coin = ""
        GameRepository.getUserCenter { coin = user.coin }
        // 42.8 is the recycled 12.8 on top of the earlier balance, which works out to 30.
        TestServer.awaitUntil { coin == "42.8" }

        // The recycling waits among the records that can still be redeemed.
        activity.findViewById<TextView>(R.id.recoverNotes).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RecoverNotesActivity::class.java.name, next.component!!.className)
        val notes = Robolectric.buildActivity(RecoverNotesActivity::class.java, next).setup().get()
        // page(0) is filled asynchronously, so it is polled until the recycled account appears.
        TestServer.awaitUntil { notes.page(0).any { it.game == "星辰传说" && it.money == "12.8" } }
    }

    @Test
    fun withoutABoundPhoneTheDialogOpensPhoneBinding() {
        TestServer.login("player02", "654321")
        val activity = open("5003")
        // The rules dialog is dismissed first so that the tap below opens the next dialog.
        newDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val before = ShadowDialog.getLatestDialog()
        activity.row().findViewById<TextView>(R.id.small_huishou).performClick()
        TestServer.awaitUntil { ShadowDialog.getLatestDialog() !== before }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_bc).performClick()
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordsAreListedByState() {
        TestServer.login()
        val notes = Robolectric.buildActivity(RecoverNotesActivity::class.java).setup().get()
        val tabs = notes.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(listOf("待赎回", "已赎回", "已过期"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Each tab's fragment loads its own list, so the wait covers all three pages at once.
        TestServer.awaitUntil { notes.page(1).size == 1 && notes.page(2).size == 2 && notes.page(0).isNotEmpty() }
        assertTrue(RecoverRedeem.Item("三国志战略", "25", "2026-12-10 09:30") in notes.page(0))
        assertEquals(listOf(RecoverRedeem.Item("仙剑奇缘", "8.5", "2026-11-20 18:12")), notes.page(1))
        assertEquals(listOf("王者对决", "开心消消乐"), notes.page(2).map { it.game })
    }
}

/** The records that a page lists. */
private fun RecoverNotesActivity.page(index: Int): List<RecoverRedeem.Item> {
    // This returns empty while the fragment at that index, or its view, is missing or isn't a
    // RecyclerView, so awaitUntil can keep polling.
    val list = supportFragmentManager.fragments.getOrNull(index)?.view as? RecyclerView ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    return (list.adapter as BaseQuickAdapter<RecoverRedeem.Item, *>).data
}
