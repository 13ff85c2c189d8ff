/*
 * Fetches the trading hall's data with Retrofit and hands each decoded answer to a caller's
 * listener. Every public function builds a service, calls one GET endpoint by a path relative to
 * BaseUrls' API address plus its query parameters, and enqueues the call, and callbacks run on
 * HttpHelper.mainExecutor. The answer callback decides the outcome: a network failure or a code
 * other than 1 shows a toast, a missing body does nothing, and only code 1 reaches the listener.
 * For answers wrapped in Code, data unwraps the payload first.
 */
package com.tellerel.core.network.request

import com.gushenge.core.beans.Code
import com.tellerel.core.http.bean.GoodItem
import com.tellerel.core.http.bean.GoodNav
import com.tellerel.core.http.bean.GoodsDetail
import com.tellerel.core.http.bean.SmallTradeBean
import com.tellerel.core.http.bean.SmallTradeGoods
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ApiEndpoints
import unnamed.BaseUrls
import unnamed.HttpHelper
import unnamed.showToast

/** The trading hall's requests; each listener hears only a successful answer, an error is shown. */
object RequestUtil {
    private interface Service {
        @GET
        fun smallTradeList(@Url url: String, @Query("gid") gid: Int, @Query("p") p: Int, @Query("system") system: Int,
                           @Query("keyword") keyword: String): Call<Code<SmallTradeBean>>

        @GET
        fun smallTradeGoods(@Url url: String, @Query("p") p: Int): Call<SmallTradeGoods>

        @GET
        fun goodNavs(@Url url: String, @Query("num") num: Int): Call<Code<ArrayList<GoodNav>>>

        @GET
        fun goodItems(@Url url: String, @Query("gid") gid: Int, @Query("price") price: Int,
                      @Query("time") time: Int): Call<Code<ArrayList<GoodItem>>>

        @GET
        fun dealRules(@Url url: String): Call<Code<String>>

        @GET
        fun goodsDetail(@Url url: String, @Query("id") id: String): Call<Code<GoodsDetail>>
    }

    /**
     * A new Retrofit and service are built for every request, so apiUrl() is read again each time.
     */
    private fun service() = Retrofit.Builder().baseUrl(BaseUrls.instance.apiUrl()).client(HttpHelper.getClient())
        .callbackExecutor(HttpHelper.mainExecutor).addConverterFactory(GsonConverterFactory.create()).build()
        .create(Service::class.java)

    /**
     * Takes readers for the code and the message, so bodies of different shapes share one success
     * rule.
     */
    private fun <T> answer(code: (T) -> Int, message: (T) -> String, listener: (T) -> Unit) = object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) = showToast(t.message)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A null body, which Retrofit gives for a non-2xx status, ends here silently: no toast
            // and no listener call.
            val body = response.body() ?: return
            // For example, code 0 with the message "sold out" shows that toast, and the listener
            // never runs.
            if (code(body) == 1) listener(body) else showToast(message(body))
        }
    }

    /**
     * For Code answers, reads the code and message from the wrapper and passes data to the
     * listener as its receiver.
     */
    private fun <T> data(listener: T.() -> Unit) = answer<Code<T>>({ it.code }, { it.message }) { listener(it.data) }

    /** A page of small accounts on sale in a game (0: all) and category, whose titles hold the keyword. */
    fun getSmallTradeList(gameId: Int, page: Int, categoryId: Int, keyword: String, listener: SmallTradeBean.() -> Unit) {
        service().smallTradeList(ApiEndpoints.trade, gameId, page, categoryId, keyword).enqueue(data(listener))
    }

    fun getSmallTradeGoods(page: Int, listener: SmallTradeGoods.() -> Unit) {
        // SmallTradeGoods is not wrapped in Code, so answer reads its own code and message, and
        // the listener gets the whole object.
        service().smallTradeGoods("?ct=jiaoyi&ac=goods", page).enqueue(answer({ it.code }, { it.message }, listener))
    }

    /** The games that have accounts on sale, at most [num]. */
    fun getGoodNavs(num: Int, listener: ArrayList<GoodNav>.() -> Unit) {
        service().goodNavs("?ct=jiaoyi&ac=navs", num).enqueue(data(listener))
    }

    /** A game's accounts on sale, sorted by price or by time: 0 unsorted, 1 ascending, 2 descending. */
    fun getGoodItems(gameId: Int, priceSort: Int, timeSort: Int, listener: ArrayList<GoodItem>.() -> Unit) {
        service().goodItems("?ct=jiaoyi&ac=goods_list", gameId, priceSort, timeSort).enqueue(data(listener))
    }

    fun getGoodsDetail(id: String, listener: GoodsDetail.() -> Unit) {
        service().goodsDetail("?ct=jiaoyi&ac=goods_info", id).enqueue(data(listener))
    }

    /** The rules of buying and selling accounts, as text. */
    fun getDealRules(listener: String.() -> Unit) {
        service().dealRules("?ct=jiaoyi&ac=rule").enqueue(data(listener))
    }
}
