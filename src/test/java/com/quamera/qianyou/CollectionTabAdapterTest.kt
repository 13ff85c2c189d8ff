/*
 * Drives two pager adapters against TestServer inside a bare AppCompatActivity host. Favourites
 * are added through UserRequest.addCollect, each page's RecyclerView is read back by row text or
 * item count, and SmartRefreshLayout drags trigger reloads. The order connect, login, add
 * favourites, then set the adapter matters, because the pages start loading once the adapter is
 * attached. tabsPageByTheirOwnCount holds the paging check shared by the favourites and points
 * adapters.
 */
package com.quamera.qianyou

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gushenge.core.listeners.ResultCallback
import com.gushenge.core.requests.UserRequest
import com.quamera.qianyou.adapters.CollectionTabAdapter
import com.quamera.qianyou.adapters.PointDetailTabAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionTabAdapterTest {

    /**
     * Blocks until the add request reports success. done is set only from success, so the wait
     * ends only on that callback. Type 0 lands on the games page (0) and type 1 on the products
     * page (1), as the first test's names show.
     */
    private fun favourite(id: String, type: Int) {
        var done = false
        UserRequest.addCollect(id, type, object : ResultCallback {
            override fun success() {
                done = true
            }
        })
        TestServer.awaitUntil { done }
    }

    /** The pager of the user's favourites, which no screen of this build opens: games, then products. */
    @Test
    fun pagesListTheFavouriteGamesAndProductsAndADragRefreshes() {
        TestServer.connect()
        TestServer.login()
        favourite("101", 0)
        favourite("1", 1)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager(host).apply { id = R.id.viewPager }
        host.setContentView(pager)
        pager.adapter = CollectionTabAdapter(host)
        TestServer.settle(100)
        val list = { page: Int -> pager.getChildAt(page).findViewById<RecyclerView>(R.id.recyclerView) }
        // A ViewPager page in a bare host is not laid out by a window pass, so each list is
        // measured and laid out at 1080x1920 by hand before its children are read; without it
        // childCount stays 0 and the names list is empty.
        val names = { page: Int ->
            list(page).measure(0, 0); list(page).layout(0, 0, 1080, 1920)
            (0 until list(page).childCount).map { list(page).getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        }
        // Favourite 101 gives page 0 one game row and favourite 1 gives page 1 one product row.
        PullLayouts.awaitRunning { names(0) == listOf("星辰传说") && names(1) == listOf("游戏礼包兑换卡") }
        // The games list lays out one item per row and the products list two.
        assertEquals(1, (list(0).layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, (list(1).layoutManager as GridLayoutManager).spanCount)

        // Game 102 is added after the first load, so it appears only after the drag down reloads
        // page 0. Waiting for RefreshState.None first keeps the pull from landing while the
        // opening load is still running.
        favourite("102", 0)
        val games = pager.getChildAt(0).findViewById<SmartRefreshLayout>(R.id.root)
        PullLayouts.awaitRunning { games.state == RefreshState.None }
        PullLayouts.pullDown(games)
        PullLayouts.awaitRunning { names(0) == listOf("星辰传说", "龙城霸业") }
    }

    /**
     * Both tabs of the pager that [adapter] makes load as it opens; a drag down then refreshes tab 1,
     * whose answer has one page; tab 0 still loads its next page, up to [all] rows, by a drag up.
     */
    private fun tabsPageByTheirOwnCount(adapter: (AppCompatActivity) -> PagerAdapter, all: Int) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager(host).apply { id = R.id.viewPager }
        host.setContentView(pager)
        pager.adapter = adapter(host)
        // rows counts adapter items, not laid-out children, so no manual layout is needed here.
        val rows = { tab: Int -> TabLists.page(host, tab).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount }
        val layout = { tab: Int -> TabLists.layout(TabLists.page(host, tab)) }
        // With five game favourites, tab 0 first shows 4 rows, so its first page holds four, while
        // tab 1 shows its 1 row. Both layouts must be idle before any drag.
        PullLayouts.awaitRunning { rows(0) == 4 && rows(1) == 1 && (0..1).all { layout(it).state == RefreshState.None } }
        // Each tab is made current before its own drag, so the pull goes to the shown page's
        // layout.
        pager.setCurrentItem(1, false)
        PullLayouts.pullDown(layout(1))
        pager.setCurrentItem(0, false)
        // pullUp repeats until tab 0 holds all rows: with 5 items and a first page of 4, one more
        // page brings the fifth. The drag down on tab 1 must not have reset tab 0's paging.
        PullLayouts.dragUntil(layout(0), PullLayouts::pullUp) { rows(0) == all }
    }

    @Test
    fun eachFavouritesTabPagesByItsOwnCount() {
        TestServer.connect()
        TestServer.login()
        // Five games and one product give tab 0 a second page and tab 1 a single page.
        listOf("101", "102", "103", "104", "105").forEach { favourite(it, 0) }
        favourite("1", 1)
        tabsPageByTheirOwnCount({ CollectionTabAdapter(it) }, 5)
    }

    /** The points tabs of this package's PointDetailTabAdapter: income has two pages, spending one. */
    @Test
    fun eachPointsTabPagesByItsOwnCount() {
        TestServer.connect()
        TestServer.login()
        // No favourites are added here; both tabs are filled from the logged-in account's point
        // records on TestServer, five on the income tab.
        tabsPageByTheirOwnCount({ PointDetailTabAdapter(it, arrayListOf("收入", "支出"), 1) }, 5)
    }
}
