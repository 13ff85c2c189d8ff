/*
 * Calls GameApi, HomeDataLoader, SafeFetchCodeCall, CommunityCallback and the listener-based
 * repositories directly, against the local test server. Each test first resets the server's data
 * and points the app's URLs at it, and signs in where the endpoint needs a user. Every request
 * answers asynchronously, so a callback copies its result into a local variable and
 * TestServer.awaitUntil runs the main looper until that value appears. Failures are checked
 * through the toast they raise: either the server's own message, or a connection error that
 * unreachable provokes by pointing BaseUrlHolder at a closed port.
 */
package com.quamera.qianyou

import com.gushenge.core.beans.GameDiscuss
import com.gushenge.core.beans.GroupChatItem
import com.gushenge.core.beans.News
import com.tellerel.core.http.bean.LKKBSheQuBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.unserve
import unnamed.ApiEndpoints
import unnamed.BaseUrlHolder
import unnamed.CommunityCallback
import unnamed.FetchCodeToken
import unnamed.GameApi
import unnamed.GameDataRepository
import unnamed.HomeDataLoader
import unnamed.HttpHelper
import unnamed.ApiListener
import unnamed.RxHttp
import unnamed.SafeFetchCodeCall
import unnamed.TradeApiImpl

/** The request helpers that no screen calls yet, called as their callers would, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestHelpersTest {

    @Test
    fun joiningAGroupTakesItOutOfTheRecommendedOnesAndASecondJoinToastsTheServersAnswer() {
        // The reset comes before the login, so the account and group data that the join relies on
        // start from the data file.
        TestServer.connect()
        TestServer.login()
        var joined = false
        // The flag is set only if the join succeeds; a refused join never calls back.
        GameApi.joinGroup("q3") { joined = true }
        TestServer.awaitUntil { joined }
        var recommended: ArrayList<GroupChatItem>? = null
        var listed = 0
        GameApi.getRecommendGroups(1, 1) { _, _, list, tuijian -> listed = list.size; recommended = tuijian }
        TestServer.awaitUntil { recommended != null }
        // With q3 joined, the page still lists two groups but recommends none of them.
        assertEquals(2, listed)
        assertEquals(0, recommended!!.size)

        // The callback throws, so a second successful join would fail the test; only the server's
        // refusal toast can end the wait.
        GameApi.joinGroup("q3") { throw AssertionError("joined twice") }
        TestServer.awaitUntil { ShadowToast.showedToast("已在群中") }
    }

    @Test
    fun cancellingAReservationTakesTheUserOffItAndASecondCancelToastsTheServersAnswer() {
        TestServer.connect()
        TestServer.login()
        var cancelled = false
        // Cancelling 110 leaves both reservation rows with is_yuyue false.
        GameApi.cancelAppointment("110") { cancelled = true }
        TestServer.awaitUntil { cancelled }
        var reserved: List<Boolean>? = null
        GameApi.getAppointments { rows -> reserved = rows.map { it.is_yuyue } }
        TestServer.awaitUntil { reserved != null }
        assertEquals(listOf(false, false), reserved)

        GameApi.cancelAppointment("110") { throw AssertionError("cancelled twice") }
        TestServer.awaitUntil { ShadowToast.showedToast("没有预约这个游戏") }
    }

    @Test
    fun pagesComeWithTheirPageNumbersAndAFailedRequestToastsItsError() {
        TestServer.connect()
        TestServer.login()
        var page: Triple<Int, Int, Int>? = null
        GameApi.getGamesByType("1", 2) { p, maxPage, games -> page = Triple(p, maxPage, games.size) }
        TestServer.awaitUntil { page != null }
        // Seven role-playing games, four a page: the second page holds three and names page 3 next.
        assertEquals(Triple(3, 2, 3), page)

        // The callback throws, so only the connection-failure toast can end the wait inside
        // unreachable.
        unreachable { GameApi.getDiscussPage("104", 1) { _, _, _: ArrayList<GameDiscuss> -> throw AssertionError("no answer expected") } }
    }

    @Test
    fun homeDataLoaderLoadsTheNewsOfAClassAndTheHomePageAndToastsAnUnknownTab() {
        TestServer.connect()
        var news: ArrayList<News>? = null
        // Both requests are sent before the wait, so they run side by side and the wait ends only
        // once both have answered.
        HomeDataLoader.loadNews(1, 1) { list, _, _ -> news = list }
        var home = false
        HomeDataLoader.loadHomeV3 { home = true }
        TestServer.awaitUntil { news != null && home }
        assertEquals(2, news!!.size)

        // Tab 9 is unknown, so only a toast follows; tab 1 below is valid but is sent to a closed
        // port.
        HomeDataLoader.loadHomeOthers(1, 9) { throw AssertionError("no such tab") }
        TestServer.awaitUntil { ShadowToast.showedToast("没有这个分类") }
        unreachable { HomeDataLoader.loadHomeOthers(1, 1) { throw AssertionError("no answer expected") } }
    }

    @Test
    fun safeFetchCodeCallAnswersTheServersCodeOrTheFailureAsCodeZero() = runBlocking {
        TestServer.connect()
        TestServer.login()
        // A new call is built for each await, so the reservation really goes out twice: the first
        // gets code 1, the second gets the already-reserved message.
        val reserve = { SafeFetchCodeCall(RxHttp.get(ApiEndpoints.yuyue).add("uid", "1001").add("id", "104").toParser(FetchCodeToken())) }
        assertEquals(1, reserve().await().code)
        assertEquals("已预约", reserve().await().message)
        // An unknown action gets an HTTP 404, which SafeFetchCodeCall turns into code 0 with the
        // status in its message.
        val failed = SafeFetchCodeCall(RxHttp.get("?ct=app&ac=no_such").toParser(FetchCodeToken())).await()
        assertEquals(0, failed.code)
        assertTrue(failed.message.contains("404"))
    }

    @Test
    fun communityCallbackPassesTheNewsAnswerOnAndToastsAFailure() {
        TestServer.connect()
        var answer: LKKBSheQuBean? = null
        HttpHelper.createRxApiAlternate().getLkkbSheQuList(ApiEndpoints.yddNews).enqueue(CommunityCallback { answer = it })
        TestServer.awaitUntil { answer != null }
        assertEquals(1, answer!!.code)

        unreachable {
            HttpHelper.createRxApiAlternate().getLkkbSheQuList(ApiEndpoints.yddNews).enqueue(CommunityCallback { throw AssertionError("no answer expected") })
        }
    }

    @Test
    fun anHttpErrorStatusReachesTheListenersOfTheSortsCategoryGamesAndServiceRecords() {
        TestServer.connect()
        // The three endpoints now answer with an HTTP error status instead of data.
        listOf("app:fenlei", "app:fenlei_game", "app:kf").forEach { TestServer.server.unserve(it) }
        val heard = ArrayList<String>()
        // The listener records every callback, whichever kind it is, so one list shows how each
        // request ended.
        val listener = object : ApiListener {
            override fun onError(message: String) { heard.add(message) }
            override fun onFail() { heard.add("onFail") }
        }
        GameDataRepository.fetchSorts(listener)
        GameDataRepository.fetchGamesByCategory(1, 1, listener)
        TradeApiImpl.loadCustomerService(1, 1, listener)
        // The three requests finish in any order, so the list is sorted before it is compared.
        TestServer.awaitUntil { heard.size == 3 }
        // sorted puts the ASCII "onFail" ahead of the Chinese messages, so one request reached
        // onFail and two reached onError.
        assertEquals(listOf("onFail", "查询失败", "查询失败"), heard.sorted())
    }

    /** Sends [request] to a port where no server listens, and waits for the toast of its failure. */
    private fun unreachable(request: () -> Unit) {
        // Both URLs are saved first, because BaseUrlHolder is shared by every test run in the
        // process.
        val (host, api) = BaseUrlHolder.host to BaseUrlHolder.apiUrl
        // Nothing listens on port 1, so every request fails to connect.
        BaseUrlHolder.host = "http://127.0.0.1:1"
        BaseUrlHolder.apiUrl = "http://127.0.0.1:1/"
        try {
            request()
            TestServer.awaitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.contains("Failed to connect") == true }
        } finally {
            // The restore is in finally, so even a timed-out wait doesn't leave later tests
            // pointed at the closed port.
            BaseUrlHolder.host = host
            BaseUrlHolder.apiUrl = api
        }
    }
}
