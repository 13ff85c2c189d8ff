/*
 * Drives the game-list tab of MainActivity under Robolectric against TestServer. It checks
 * category selection, paging, discount badges, game taps, search, and how the list rebuilds after
 * back navigation. Before each test, openTab connects TestServer, builds the activity, switches
 * the bottom navigation to the sort item and waits for the right-hand list to fill. Assertions
 * read either laid-out child views or the adapter's data. Started activities come from the
 * activity's shadow, which hands each intent out only once.
 */
package com.quamera.qianyou

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MainActivity
import com.calnerix.appb.activitys.SearchArrActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.GameListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class GameListFragmentTest {

    /**
     * The MainActivity that openTab builds fresh before each test; every view is reached through
     * it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openTab() {
        TestServer.connect()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.sort
        // The list exists only once the selected tab's fragment has made its view, so the safe
        // calls and the 0 default keep the condition false, rather than failing, until then.
        TestServer.awaitUntil { (activity.findViewById<RecyclerView?>(R.id.right)?.adapter?.itemCount ?: 0) > 0 }
    }

    private fun games(): RecyclerView = activity.findViewById(R.id.right)

    /**
     * Reads names from the adapter's data list rather than from views, so rows that are not laid
     * out yet still count.
     */
    private fun names() = (games().adapter as GameListFragment.RightGameAdapter).data.map { it.name }

    private fun pull(): SmartRefreshLayout = activity.findViewById(R.id.refreshLayout)

    @Test
    fun firstCategoryPagesUntilTheLastThenSaysNoMore() {
        val categories = activity.findViewById<RecyclerView>(R.id.sortRecyclerview)
        // The indicator view is visible only in the selected category row: row 0 at start, not row
        // 1.
        assertEquals(View.VISIBLE, categories.getChildAt(0).findViewById<View>(R.id.view).visibility)
        assertEquals(View.GONE, categories.getChildAt(1).findViewById<View>(R.id.view).visibility)
        // Page 1 of the first category holds 4 games, and page 2 adds 3, which gives the 7 awaited
        // below.
        assertEquals(4, games().adapter!!.itemCount)

        // Pulls up the end of the list load page 2, then each later one says there is no more.
        PullLayouts.dragUntil(pull(), PullLayouts::pullUp) { games().adapter!!.itemCount == 7 }
        // The pulls repeat until the no-more toast appears; the count staying at 7 afterwards
        // shows that this pull added no rows.
        PullLayouts.dragUntil(pull(), PullLayouts::pullUp) { ShadowToast.showedToast("没有更多了") }
        assertEquals(7, games().adapter!!.itemCount)
        // The list stopped over rows without a video: only the rows with one autoplay.
        assertFalse(ShadowToast.showedToast("No url"))

        // A pull down at the top reloads page 1.
        PullLayouts.dragUntil(pull(), PullLayouts::pullDown) { games().adapter!!.itemCount == 4 }
    }

    @Test
    fun categoryTapLoadsItsGamesWithDiscountsAndGameTapOpensDetail() {
        // Tapping the second category replaces the list; waiting on the first name tells the new
        // answer apart from the old one.
        activity.findViewById<RecyclerView>(R.id.sortRecyclerview).getChildAt(1).performClick()
        TestServer.awaitUntil { names().firstOrNull() == "三国志战略" }
        assertEquals(listOf("三国志战略", "王者对决", "海岛奇兵", "乱世三国"), names())
        // "3折" shows, "10折" and "" don't.
        val badge = { row: Int -> games().getChildAt(row).findViewById<TextView>(R.id.btDiscount) }
        // Rows are taken by child index, which matches the adapter position while the list sits
        // unscrolled at its top.
        assertEquals(View.GONE, badge(0).visibility)
        assertEquals("3折", badge(1).text)
        assertEquals(View.VISIBLE, badge(1).visibility)
        assertEquals(View.GONE, badge(2).visibility)

        games().getChildAt(1).performClick()
        // nextStartedActivity takes the intent off, so a later check sees only newer starts; the
        // tapped game's id, 105, is read back from UserSession.
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("105", UserSession.getGid())
    }

    @Test
    fun backFromAnotherPageListsTheGamesAgain() {
        // A bare FragmentActivity hosts the fragment alone, without MainActivity's bottom
        // navigation.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GameListFragment()).commitNow()
        TestServer.awaitUntil { (host.findViewById<RecyclerView>(R.id.right).adapter?.itemCount ?: 0) == 4 }
        // Another page over the list, then back: the list's view is made anew and loads again.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        TestServer.settle(200)
        host.onBackPressedDispatcher.onBackPressed()
        // Looked up again after back, because the view that held the list before was dropped with
        // the old fragment view.
        val games = host.findViewById<RecyclerView>(R.id.right)
        TestServer.awaitUntil { (games.adapter?.itemCount ?: 0) == 4 }
    }

    @Test
    fun searchOpensTheOneMatchOrTheResults() {
        val search = activity.findViewById<EditText>(R.id.gameSearchzm)
        search.setText("仙剑")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // peekNextStartedActivity leaves the intent in place, so the wait does not use it up
        // before the assertion below reads it.
        TestServer.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GameDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The single match for 仙剑 opens its detail page directly, for game 104.
        assertEquals("104", UserSession.getGid())

        search.setText("三国")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchArrActivity::class.java.name, results.component!!.className)
        // The default passed is true, so a false result shows that the extra was put and set to
        // false by this list's search.
        assertFalse(results.getBooleanExtra("fromPageH", true))
    }
}
