/*
 * Robolectric tests of MainQianYouActivity, opened with the intent that the channel launcher with
 * channel "0" starts. They cover five tab fragments switched by buttons, by the menu and by a
 * pageIndex extra. They also cover the sort tab's category dialog and game paging, and the game
 * page's gifts, real-name age check and rent offer. @Before waits until the startup requests have
 * added at least one tab. The game-page test edits the server's account record for uid 1001
 * directly to change its id card between two values.
 */
package com.quamera.qianyou

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.qianyou.ui.fragment.HomeRecomOpenFragment
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.BuyGameYiYuanActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.GameQianYouActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.GiftQianYouActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.MainQianYouActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.fragment.SortNewFragment
import com.quamera.qianyou.fragments.v3.KfFragment
import com.quamera.qianyou.fragments.v3.MeNewFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.activities.KeFuLKKBActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.VerifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig2
import standin.UserRoutes
import unnamed.HomeFragment

@RunWith(RobolectricTestRunner::class)
class MainQianYouActivityTest {

    /**
     * Kept so a test can deliver a new intent to the running activity.
     */
    private lateinit var controller: ActivityController<MainQianYouActivity>
    private lateinit var activity: MainQianYouActivity

    /** The channel launcher with channel "0" starts the main screen, which is then opened with that intent. */
    @Before
    fun launch() {
        TestServer.connect()
        val intent = shadowOf(TestServer.channelLauncher("0")).nextStartedActivity
        controller = Robolectric.buildActivity(MainQianYouActivity::class.java, intent).setup()
        activity = controller.get()
        // Tests start only once the startup requests have produced a first tab.
        TestServer.awaitUntil { tabs().isNotEmpty() }
    }

    private fun tabs() = activity.supportFragmentManager.fragments.filter { it.id == R.id.content }

    /**
     * Returns the fragments themselves, not their classes, so tests can check identity with
     * assertSame.
     */
    private fun visible() = tabs().filter { !it.isHidden }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun startupRequestsThenButtonsAndMenuShowTheFiveTabsAndPageIndexPicksOne() {
        // The startup requests include one that fills AppConfig2.IPCITY with the city the server
        // answers.
        TestServer.awaitUntil { AppConfig2.IPCITY == "杭州" }
        val home = visible().single()
        assertEquals(HomeFragment::class.java, home.javaClass)

        tap(R.id.tribalButton)
        val games = visible().single()
        assertEquals(HomeRecomOpenFragment::class.java, games.javaClass)
        // The games tab is a fragment of its own, not the home one shown again.
        assertNotSame(home, games)
        tap(R.id.goto_collent)
        assertEquals(KfFragment::class.java, visible().single().javaClass)
        tap(R.id.gift_btn)
        assertEquals(SortNewFragment::class.java, visible().single().javaClass)
        tap(R.id.service_chat)
        assertEquals(MeNewFragment::class.java, visible().single().javaClass)

        activity.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.function).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The menu's function item shows the same fragment instance as tribalButton.
        assertEquals(listOf(games), visible())
        tap(R.id.homebtn)
        assertSame(home, visible().single())
        // Returning home reuses the first instance. After five tabs have been visited, exactly
        // five fragments exist.
        assertEquals(5, tabs().size)

        // newIntent hands the extra to the running activity; pageIndex 3 ends on MeNewFragment.
        controller.newIntent(Intent(activity, MainQianYouActivity::class.java).putExtra("pageIndex", 3))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MeNewFragment::class.java, visible().single().javaClass)
    }

    @Test
    fun sortTabPicksACategoryPagesItsGamesAndOpensAGame() {
        tap(R.id.gift_btn)
        // gift_btn brings up a dialog listing the server's categories.
        TestServer.awaitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(listOf("角色扮演", "策略", "休闲"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it) })
        // Item 2, the third category, has three games and no further page.
        shadowOf(dialog).clickOnItem(2)
        val list = { activity.findViewById<RecyclerView>(R.id.right) }
        val names = { (list().adapter as SortNewFragment.BottomAdapter).data.map { it.name } }
        TestServer.awaitUntil { names() == listOf("开心消消乐", "水果大作战", "天天钓鱼") }

        // Shows the same dialog again and picks the first category. Its games page as 4, then 7,
        // then no more.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().apply { show() } as AlertDialog).clickOnItem(0)
        TestServer.awaitUntil { names().size == 4 }
        val root = activity.findViewById<SmartRefreshLayout>(R.id.root)
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { names().size == 7 }
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }

        // Measures and lays the list out by hand at 1080 by 1920, so a view holder exists for
        // position 0.
        list().measure(0, 0); list().layout(0, 0, 1080, 1920)
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.quamera.qianyou.activities.qianyou_chongzhi.activity.GameQianYouActivity", opened.component!!.className)
        // The first game's id, 101, goes along as gid.
        assertEquals("101", opened.getStringExtra("gid"))

        // goto_gift opens KeFuLKKBActivity.
        tap(R.id.goto_gift)
        assertEquals(KeFuLKKBActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun gamePageShowsTheGameThenGiftsNeedALoginAndAnAdultRealNameAndRentOpensTheOffer() {
        // The game page is built directly, with gid 103 in its intent.
        val page = Robolectric.buildActivity(GameQianYouActivity::class.java,
            Intent(activity, GameQianYouActivity::class.java).putExtra("gid", "103")).setup().get()
        // The rent button's text appears once the game's data has arrived.
        TestServer.awaitUntil { page.findViewById<TextView>(R.id.linghao)?.text == "立即租号" }
        assertEquals("三国志战略", page.findViewById<TextView>(R.id.gameName).text)
        assertEquals("全服通用", page.findViewById<TextView>(R.id.gameserver).text)

        val shots = page.findViewById<RecyclerView>(R.id.myrecycler)
        // A layout 300 high creates the first screenshot's holder; tapping it opens a dialog.
        shots.measure(0, 0); shots.layout(0, 0, 1080, 300)
        shots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        page.findViewById<View>(R.id.copyurl).performClick()
        val clip = page.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copied link ends with the query that names game 103.
        assertTrue(clip, clip.endsWith("ac=package&id=103"))
        page.findViewById<View>(R.id.lingqu).performClick()
        assertEquals("登录送元宝", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Taps gifts, lets the server settle for 600, then pops the next started intent, which is
        // null if nothing was started.
        val gift = { page.findViewById<View>(R.id.gameGift).performClick(); TestServer.settle(600); shadowOf(page).nextStartedActivity }
        // Signed out, gifts open the login screen. Signed in with no id card on record, they open
        // VerifiedActivity.
        assertEquals(LoginZyxActivity::class.java.name, gift().component!!.className)
        TestServer.login()
        assertEquals(VerifiedActivity::class.java.name, gift().component!!.className)
        val account = UserRoutes.account(TestServer.server, "1001")
        account["idcard"] = "110101201501011234"
        // With this id card nothing opens and the under-18 toast shows instead.
        assertEquals(null, gift())
        assertEquals("您已通过实名认证，未满18岁禁止买卖账号", ShadowToast.getTextOfLatestToast())
        account["idcard"] = "110101199001011234"
        val gifts = gift()
        // The second id card is accepted, and the gift screen opens for game 103.
        assertEquals(GiftQianYouActivity::class.java.name, gifts.component!!.className)
        assertEquals("103", gifts.getStringExtra("gid"))

        page.findViewById<View>(R.id.linghao).performClick()
        // The rent tap waits on a request. peekNextStartedActivity watches without removing the
        // intent that is read next.
        TestServer.awaitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val offer = shadowOf(page).nextStartedActivity
        assertEquals(BuyGameYiYuanActivity::class.java.name, offer.component!!.className)
        // The offer opens with price "1" for game "103".
        assertEquals("1", offer.getStringExtra("price"))
        assertEquals("103", offer.getStringExtra("gameId"))
    }
}
