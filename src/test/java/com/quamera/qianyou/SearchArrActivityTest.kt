/*
 * Starts SearchArrActivity the way its callers do, with the query in the "text" extra, and checks
 * what it does with several matches, one match, no match and an empty query. Each test begins from
 * a freshly reset server.
 */
package com.quamera.qianyou

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.SearchArrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class SearchArrActivityTest {

    @Before
    fun connect() = TestServer.connect()

    private fun search(text: String): SearchArrActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchArrActivity::class.java)
            .putExtra("text", text)
        // setup() runs the activity through create, start and resume, which is where the search
        // request goes out.
        return Robolectric.buildActivity(SearchArrActivity::class.java, intent).setup().get()
    }

    @Test
    fun severalMatchesFillTheListAndOneOpensItsDetail() {
        val several = search("三国")
        TestServer.awaitUntil { several.recyclerView.adapter!!.itemCount == 2 }
        assertTrue(!several.refreshLayout.isRefreshing)
        // Runs the looper briefly so the rows are laid out before getChildAt reads them.
        TestServer.settle(200)
        several.recyclerView.getChildAt(1).performClick()
        assertEquals(GameDetailActivity::class.java.name, shadowOf(several).nextStartedActivity.component!!.className)
        // Tapping the second row stores its game id in UserSession before the detail screen
        // starts.
        assertEquals("113", UserSession.getGid())

        val one = search("仙剑")
        // With a single match, the activity opens that game's detail screen itself and finishes.
        TestServer.awaitUntil { one.isFinishing }
        assertEquals(GameDetailActivity::class.java.name, shadowOf(one).nextStartedActivity.component!!.className)
        assertEquals("104", UserSession.getGid())
    }

    @Test
    fun noMatchAndAnEmptySearchToastAndShowTheEmptyView() {
        val none = search("不存在的游戏")
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "没有找到相关游戏" }
        TestServer.settle(200)
        // With no match, the list's only child is its empty view.
        val empty = none.recyclerView.getChildAt(0)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("暂无数据", (empty as android.view.ViewGroup).getChildAt(0).let { (it as android.widget.TextView).text })

        search("")
        TestServer.awaitUntil { ShadowToast.getTextOfLatestToast() == "请输入游戏名称" }
    }
}
