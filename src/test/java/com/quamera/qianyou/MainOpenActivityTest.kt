package com.quamera.qianyou

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.GameDetailNewActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.MainOpenActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.fragment.SortNewOpenFragment
import com.quamera.qianyou.fragments.v3.KfFragment
import com.quamera.qianyou.fragments.v3.MeNewFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import unnamed.WealNewFragment

@RunWith(RobolectricTestRunner::class)
class MainOpenActivityTest {

    private lateinit var activity: MainOpenActivity

    @Before
    fun open() {
        TestServer.connect()
        activity = Robolectric.buildActivity(MainOpenActivity::class.java).setup().get()
    }

    private fun tap(item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navigation).findViewById<View>(item).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun tabs() = activity.supportFragmentManager.fragments.filter { it.id == R.id.content }

    private fun visible() = tabs().filter { !it.isHidden }.map { it.javaClass }

    @Test
    fun menuShowsEachTabAddedOnceThenShownAndHidden() {
        assertEquals(listOf(WealNewFragment::class.java), visible())
        tap(R.id.home)
        assertEquals(listOf(SortNewOpenFragment::class.java), visible())
        tap(R.id.video)
        assertEquals(listOf(KfFragment::class.java), visible())
        tap(R.id.me)
        assertEquals(listOf(MeNewFragment::class.java), visible())
        tap(R.id.sort)
        assertEquals(listOf(WealNewFragment::class.java), visible())
        assertEquals(4, tabs().size)
        assertEquals(R.id.sort, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun categoriesPageTheirGamesAndAGameTapOpensTheDetail() {
        tap(R.id.home)
        val games = { activity.findViewById<RecyclerView>(R.id.right) }
        val names = { (games().adapter as SortNewOpenFragment.GameListBorderAdapter).data.map { it.name } }
        TestServer.awaitUntil { (games().adapter?.itemCount ?: 0) > 0 }
        val categories = activity.findViewById<RecyclerView>(R.id.sort_recyclerview)
        assertEquals(3, categories.adapter!!.itemCount)
        assertEquals(4, games().adapter!!.itemCount)

        val root = activity.findViewById<SmartRefreshLayout>(R.id.root)
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { games().adapter!!.itemCount == 7 }
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        PullLayouts.dragUntil(root, PullLayouts::pullDown) { games().adapter!!.itemCount == 4 }

        categories.getChildAt(1).performClick()
        TestServer.awaitUntil { names().firstOrNull() == "三国志战略" }
        assertEquals(View.VISIBLE, categories.getChildAt(1).findViewById<View>(R.id.view).visibility)
        assertEquals(View.GONE, categories.getChildAt(0).findViewById<View>(R.id.view).visibility)

        games().getChildAt(1).performClick()
        assertEquals(GameDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("105", UserSession.getGid())
    }

    @Test
    fun wealTabListsTheDoingsAndTheServerTabPagesTheServers() {
        TestServer.awaitUntil { (activity.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount ?: 0) == 2 }
        tap(R.id.video)
        val servers = { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount }
        TestServer.awaitUntil { servers() == 4 }
        val root = activity.supportFragmentManager.fragments.first { it is KfFragment }.requireView() as SmartRefreshLayout
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { servers() == 6 }
        PullLayouts.dragUntil(root, PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        PullLayouts.dragUntil(root, PullLayouts::pullDown) { servers() == 4 }
    }
}
