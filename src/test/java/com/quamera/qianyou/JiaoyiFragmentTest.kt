/*
 * Tests JiaoyiFragment hosted alone in a plain FragmentActivity and fed by TestServer. It covers
 * the tab lists, paging, the game bar, the sort buttons, search, the screens that buttons and
 * goods open, and leaving before the answers arrive. texts lays a RecyclerView out 720 px wide and
 * collects one TextView's text per row. awaitTexts repeats that until the texts equal the expected
 * list. Started activities come from the activity's shadow, which hands out each intent once, so
 * the assertions take them in the order of the taps.
 */
package com.quamera.qianyou

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.activities.AccDetailYiyouActivity
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.KeFuLKKBActivity
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity
import com.tellerel.core.fragments.JiaoyiFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Constants
import unnamed.HttpHelper

@RunWith(RobolectricTestRunner::class)
class JiaoyiFragmentTest {

    @Before
    fun connect() = TestServer.connect()

    /** The trading hall as Android shows a fragment: in a plain FragmentActivity. */
    private fun open(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JiaoyiFragment()).commitNow()
        return activity
    }

    private fun FragmentActivity.texts(list: Int, id: Int): List<String> {
        val view = findViewById<RecyclerView>(list)
        // An exact width with an unspecified height lets the list grow to hold all its rows, so
        // every row becomes a child, not only one screen's worth.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // Laying out at the measured height binds the children that childCount and getChildAt read
        // next.
        view.layout(0, 0, 720, view.measuredHeight)
        return (0 until view.childCount).map { view.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun FragmentActivity.awaitTexts(list: Int, id: Int, expected: List<String>) =
        TestServer.awaitUntil { texts(list, id) == expected }

    @Test
    fun tabsGameBarSortAndSearchShowTheServersGoods() {
        val activity = open()
        // The third tab opens first: goods at one yuan.
        activity.awaitTexts(R.id.rvList, R.id.price, listOf("¥1", "¥1", "¥1", "¥1"))
        // Pulling past the end adds the next page.
        val pull = activity.findViewById<SmartRefreshLayout>(R.id.deal_root)
        // Page 2 brings two more goods, taking 4 rows to 6.
        PullLayouts.dragUntil(pull, PullLayouts::pullUp) { activity.texts(R.id.rvList, R.id.price).size == 6 }
        activity.awaitTexts(R.id.rv_gname, R.id.text, listOf("星辰传说", "龙城霸业", "仙剑奇缘"))
        // The right list starts on the first game of the bar, 星辰传说, in the server's order.
        activity.awaitTexts(R.id.right, R.id.game_leichong, listOf("星辰传说 战士 188级", "星辰传说 法师 150级", "星辰传说 弓手 200级"))

        // The first tap on the price button sorts high to low and the second low to high; the time
        // button then brings back the first order.
        activity.findViewById<TextView>(R.id.order_price).performClick()
        activity.awaitTexts(R.id.right, R.id.game_price, listOf("¥2080.0", "¥1200.0", "¥480.0"))
        activity.findViewById<TextView>(R.id.order_price).performClick()
        activity.awaitTexts(R.id.right, R.id.game_price, listOf("¥480.0", "¥1200.0", "¥2080.0"))
        activity.findViewById<TextView>(R.id.order_time).performClick()
        activity.awaitTexts(R.id.right, R.id.game_leichong, listOf("星辰传说 战士 188级", "星辰传说 法师 150级", "星辰传说 弓手 200级"))

        // Choosing the second game in the bar, 龙城霸业, swaps the right list for that game's two
        // goods.
        activity.findViewById<RecyclerView>(R.id.rv_gname).getChildAt(1).performClick()
        activity.awaitTexts(R.id.right, R.id.game_leichong, listOf("龙城霸业 VIP10", "龙城霸业 新区号"))

        activity.findViewById<TextView>(R.id.tvtypetwo).performClick()
        // The second tab lists goods at their own prices instead of the one-yuan goods.
        activity.awaitTexts(R.id.rvList, R.id.price, listOf("¥128", "¥58", "¥260", "¥199"))

        // A search before the 小号交易 tab has been opened opens it with the results; clearing it lists all.
        val search = activity.findViewById<EditText>(R.id.etSearch)
        search.setText("星辰")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        activity.awaitTexts(R.id.rvList, R.id.tvTitle, listOf("星辰传说 平民号 首充"))
        activity.findViewById<View>(R.id.ivClose).performClick()
        activity.awaitTexts(R.id.rvList, R.id.tvTitle, listOf("龙城霸业 VIP8 元宝5000", "仙剑奇缘 双修号 神兵", "星辰传说 平民号 首充", "三国志战略 S3赛季 满红将"))
        // Closing the search also empties the field.
        assertEquals("", search.text.toString())
    }

    @Test
    fun tabOneAfterLoadingMoreShowsItsFirstPage() {
        val activity = open()
        activity.awaitTexts(R.id.rvList, R.id.price, listOf("¥1", "¥1", "¥1", "¥1"))
        // Loading more first means tab one has to start again from its first page, shown as
        // exactly the four titles below.
        PullLayouts.dragUntil(activity.findViewById(R.id.deal_root), PullLayouts::pullUp) { activity.texts(R.id.rvList, R.id.price).size == 6 }
        activity.findViewById<TextView>(R.id.tvtypeone).performClick()
        activity.awaitTexts(R.id.rvList, R.id.tvTitle, listOf("龙城霸业 VIP8 元宝5000", "仙剑奇缘 双修号 神兵", "星辰传说 平民号 首充", "三国志战略 S3赛季 满红将"))
    }

    @Test
    fun backBeforeTheAnswersArriveLeavesQuietly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow cannot be used together with addToBackStack, so the add is committed and then
        // run at once with executePendingTransactions, which lets back pop it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JiaoyiFragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        // Back closes the hall while its goods and its game bar are still on their way; their answers then find no view.
        activity.onBackPressedDispatcher.onBackPressed()
        // With no OkHttp calls in flight, the answers have come back; idling the main looper then
        // runs their callbacks after the fragment has closed, and the test fails if any of them
        // throws.
        TestServer.awaitUntil { HttpHelper.getClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // After back, no fragment is left in the content container.
        assertEquals(null, activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun buttonsAndGoodsOpenTheirScreens() {
        val activity = open()
        val app = shadowOf(activity)
        activity.findViewById<View>(R.id.btHistory).performClick()
        app.nextStartedActivity.let {
            assertEquals(BaseFragmentActivity::class.java.name, it.component!!.className)
            // The 0 default rules out a missing extra: history asks for type 6 under
            // Constants.typeKey.
            assertEquals(6, it.getIntExtra(Constants.typeKey, 0))
        }
        activity.findViewById<View>(R.id.btDealKnow).performClick()
        val rules = app.nextStartedActivity
        assertEquals(7, rules.getIntExtra(Constants.typeKey, 0))
        // The rules button asks for type 7, and the activity built from that intent has to show
        // 交易须知.
        val page = Robolectric.buildActivity(BaseFragmentActivity::class.java, rules).setup().get()
        TestServer.awaitUntil { (page.window.decorView.findViewsWithText("交易须知")) }
        activity.findViewById<View>(R.id.btService).performClick()
        assertEquals(KeFuLKKBActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Selling asks a visitor to log in first.
        activity.findViewById<View>(R.id.btSold).performClick()
        assertEquals(LoginZyxActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // Both lists have to be filled before the taps below, because getChildAt gives null for a
        // list with no children.
        TestServer.awaitUntil { activity.texts(R.id.rvList, R.id.tvTitle).size == 4 && activity.texts(R.id.right, R.id.game_name).size == 3 }
        activity.findViewById<RecyclerView>(R.id.rvList).getChildAt(0).performClick()
        app.nextStartedActivity.let {
            assertEquals(GoodsContentActivity::class.java.name, it.component!!.className)
            assertEquals("8001", it.getStringExtra("content_id"))
            // The first goods row sends its id 8001 as a string, together with gudingPriceType 2.
            assertEquals(2, it.getIntExtra("gudingPriceType", 0))
            val goods = Robolectric.buildActivity(GoodsContentActivity::class.java, it).setup().get()
            // Built from the same intent, the goods page has to show its description from the
            // server.
            TestServer.awaitUntil { goods.window.decorView.findViewsWithText("战力85万，坐骑齐全。") }
        }
        activity.findViewById<RecyclerView>(R.id.right).getChildAt(2).performClick()
        app.nextStartedActivity.let {
            assertEquals(AccDetailYiyouActivity::class.java.name, it.component!!.className)
            // The right list's third row sends its id, 8003, as an int under aid.
            assertEquals(8003, it.getIntExtra("aid", 0))
        }
    }
}

/** True when a view under this one shows [text]. */
private fun View.findViewsWithText(text: String): Boolean {
    // Overloads View's three-argument findViewsWithText, which fills a list, with a one-argument
    // form that returns a Boolean awaitUntil can take as its condition.
    val found = ArrayList<View>()
    // The member call with FIND_VIEWS_WITH_TEXT adds each view showing the text to found, so the
    // result is true as soon as one view matches.
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.isNotEmpty()
}
