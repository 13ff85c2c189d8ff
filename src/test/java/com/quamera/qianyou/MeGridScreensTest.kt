/*
 * Drives the Me page's function grid end to end against TestServer. Each test signs in as needed,
 * taps a grid entry by its title and checks which activity the tap starts. It then builds that
 * activity from the same intent and works its list. tapEntry and open carry the path from the home
 * activity to the screen under test, and rows and tap lay a list out first so every row has a
 * bound view holder. Lists fill asynchronously, so checks wait with TestServer.awaitUntil or a
 * PullLayouts drag instead of asserting at once.
 */
package com.quamera.qianyou

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tellerel.core.http.bean.Nav
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.quamera.qianyou.activities.GiftActivity
import com.quamera.qianyou.activities.MyAssetsActivity
import com.quamera.qianyou.activities.MyDiscussActivity
import com.quamera.qianyou.activities.SmallAccountManagerActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.activities.LoginZyxActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BaseQuickAdapter
import unnamed.UserSession
import unnamed.currentDialog

/** The screens that the v3 Me page's function grid opens (channel "1"), each from its grid entry. */
@RunWith(RobolectricTestRunner::class)
class MeGridScreensTest {

    @Before
    fun connect() {
        TestServer.connect()
        // Clears the session so each test begins signed out; the assets test's first tap depends
        // on no login carrying over from another test.
        UserSession.clearUserSession("")
    }

    /** Taps the grid entry [title] of the Me page: what it starts. */
    private fun tapEntry(title: String): android.content.Intent {
        val main = Robolectric.buildActivity(MainOpenActivity::class.java).setup().get()
        // Switching to the Me tab is what brings up the grid, whose entries arrive from the
        // server.
        main.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(R.id.me).performClick()
        // The grid's RecyclerView or its adapter may not exist until the Me fragment is shown,
        // hence the nullable lookups that count as zero entries.
        TestServer.awaitUntil { (main.findViewById<RecyclerView?>(R.id.rvMeFun)?.adapter?.itemCount ?: 0) > 0 }
        val grid = main.findViewById<RecyclerView>(R.id.rvMeFun)
        @Suppress("UNCHECKED_CAST")
        val index = (grid.adapter as BaseQuickAdapter<Nav, *>).data.indexOfFirst { it.name == title }
        // A RecyclerView binds view holders only once laid out; 1080 by 4000 px is tall enough for
        // every grid row here, and a row placed below that height would have no holder.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so it is null when the tap
        // started nothing.
        return shadowOf(main).nextStartedActivity
    }

    private fun <T : Activity> open(title: String, screen: Class<T>): T {
        val intent = tapEntry(title)
        // Fails at once when the tap starts a different screen, such as the login page for a
        // signed-out user.
        assertEquals(screen.name, intent.component!!.className)
        // Passing the intent on keeps whatever extras the grid entry put on it.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun rows(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Reads one TextView per row in adapter order; any unbound row makes the !! throw.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    private fun tap(list: RecyclerView, row: Int, id: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun giftsPageByADragAndARowTakesItsCodeThenRedeemsIt() {
        TestServer.login()
        val gifts = open("我的礼包", GiftActivity::class.java)
        val list = gifts.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds four gifts; one pull up adds the fifth, and a second pull only
        // raises the 没有更多了 toast, so the list ends at exactly five.
        TestServer.awaitUntil { list.adapter!!.itemCount == 4 }
        PullLayouts.dragUntil(gifts.findViewById<SmartRefreshLayout>(R.id.root), PullLayouts::pullUp) { list.adapter!!.itemCount == 5 }
        assertEquals(listOf("新手礼包", "御剑礼包", "对决礼包", "开心礼包", "西游礼包"), rows(list, R.id.tvName))
        PullLayouts.dragUntil(gifts.findViewById<SmartRefreshLayout>(R.id.root), PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }

        // The first tap on a row's button takes a code (XJ10001 for the first gift) and relabels
        // the button 兑换; the second tap redeems it to 已兑换; a third on the redeemed gift only draws
        // a toast.
        tap(list, 0, R.id.btn)
        TestServer.awaitUntil { rows(list, R.id.tvCode).first() == "XJ10001" }
        assertEquals("兑换", rows(list, R.id.btn).first())
        tap(list, 0, R.id.btn)
        TestServer.awaitUntil { rows(list, R.id.btn).first() == "已兑换" }
        tap(list, 0, R.id.btn)
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "礼包已兑换" }
        // A gift whose codes are all taken.
        PullLayouts.dragUntil(gifts.findViewById<SmartRefreshLayout>(R.id.root), PullLayouts::pullUp) { list.adapter!!.itemCount == 5 }
        // Row 4 is the fifth gift, which the drag above loaded.
        tap(list, 4, R.id.btn)
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "礼包码已领完" }
    }

    @Test
    fun smallAccountsBindOneOfTheUsersRolesAndUnbindIt() {
        TestServer.login()
        val screen = open("小号管理", SmallAccountManagerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The signed-in user starts with one bound role.
        TestServer.awaitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("星河剑客"), rows(list, R.id.tvRole))

        // Opens the bind dialog, checks that it lists both of the user's roles in the same order
        // each time, and picks one by position.
        val pick = { role: Int ->
            screen.findViewById<View>(R.id.bind).performClick()
            TestServer.awaitUntil { currentDialog?.isShowing == true }
            val roles = currentDialog!!.findViewById<RecyclerView>(R.id.recyclerView)!!
            assertEquals(listOf("星辰传说(星河剑客)30级", "龙城霸业(龙城刀客)12级"), rows(roles, android.R.id.text1))
            roles.findViewHolderForAdapterPosition(role)!!.itemView.performClick()
        }
        // Role 0 is the one already bound, so it is refused with a toast and the list stays at one
        // row.
        pick(0)
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "该小号已绑定" }
        pick(1)
        TestServer.awaitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("星辰传说", "龙城霸业"), rows(list, R.id.tvName))

        // Unbinding the first row leaves only the role picked second.
        tap(list, 0, R.id.unbind)
        TestServer.awaitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("龙城刀客"), rows(list, R.id.tvRole))
    }

    @Test
    fun assetsNeedALoginThenShowTheUsersCoinsPointsAndVouchers() {
        // Before login the grid entry starts the login screen in place of the assets page.
        assertEquals(LoginZyxActivity::class.java.name, tapEntry("我的资产").component!!.className)
        TestServer.login()
        val assets = open("我的资产", MyAssetsActivity::class.java)
        // The coin field is empty until the answer arrives, so any text there marks the page as
        // loaded.
        TestServer.awaitUntil { assets.findViewById<TextView>(R.id.tvCoin).text.isNotEmpty() }
        assertEquals(listOf("30", "500", "5"), listOf(R.id.tvCoin, R.id.tvPoint, R.id.tvCoupon).map { assets.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun commentsPageByADragAndAUserWithoutAnyIsTold() {
        TestServer.login()
        val comments = open("我的评论", MyDiscussActivity::class.java)
        val list = comments.findViewById<RecyclerView>(R.id.recyclerView)
        // Pages the same way as the gifts: four on the first page, a fifth after one pull.
        TestServer.awaitUntil { list.adapter!!.itemCount == 4 }
        PullLayouts.dragUntil(comments.findViewById<SmartRefreshLayout>(R.id.root), PullLayouts::pullUp) { list.adapter!!.itemCount == 5 }
        assertEquals(listOf("星辰传说", "龙城霸业", "三国志战略", "仙剑奇缘", "王者对决"), rows(list, R.id.tvName))
        assertEquals("星空很美，推荐。", rows(list, R.id.tvContent).first())

        // The second account has no comments, so its list ends with the 暂无评论 toast instead of
        // rows.
        TestServer.login("player02", "654321")
        open("我的评论", MyDiscussActivity::class.java)
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "暂无评论" }

        // A review posted on a game's page shows among that page's comments and the user's.
        UserSession.setGameId("101")
        val game = Robolectric.buildActivity(GameDetailNewActivity::class.java).setup().get()
        // Waits for the game name so the page has loaded before its add button is used.
        TestServer.awaitUntil { game.findViewById<TextView>(R.id.game_name).text.isNotEmpty() }
        game.findViewById<View>(R.id.tvAddDiscuss).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's only touchable EditText is the review box; single() fails if the layout
        // gains another.
        dialog.window!!.decorView.touchables.filterIsInstance<EditText>().single().setText("秘境设计很用心")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "发表成功" }
        // A fresh activity loads the comments again, so the new review appears after the existing
        // one.
        val gameComments = Robolectric.buildActivity(GameDetailNewActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.commentRecyclerView)
        TestServer.awaitUntil { gameComments.adapter?.itemCount == 2 }
        assertEquals(listOf("画面很棒", "秘境设计很用心"), rows(gameComments, R.id.summary))
        val mine = open("我的评论", MyDiscussActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.awaitUntil { mine.adapter?.itemCount == 1 }
        assertEquals(listOf("星辰传说", "秘境设计很用心"), listOf(rows(mine, R.id.tvName).single(), rows(mine, R.id.tvContent).single()))
    }
}
