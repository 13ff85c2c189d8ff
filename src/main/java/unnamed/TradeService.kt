/*
 * Declares the GET requests behind trading, points, tasks, sign-in, gift search and customer
 * service, and builds the Retrofit client that serves them. Every method takes its path as @Url,
 * which Retrofit resolves against the base URL that service() takes from BaseUrlHolder.host, and
 * sends its other arguments as query parameters. Gson decodes each reply into a Code or Codes
 * wrapper. service() builds a new Retrofit instance on each call, so it reads the host at that
 * moment, and it delivers callbacks through HttpHelper.mainExecutor. Most requests made for a user
 * send uid together with a t value and a sign, which the caller supplies.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.DealProductDetail
import com.gushenge.core.beans.GiftList
import com.gushenge.core.beans.PointDetail
import com.gushenge.core.beans.PointMallBean
import com.gushenge.core.beans.Server
import com.gushenge.core.beans.Sign
import com.gushenge.core.beans.Task
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The trading, points and sign-in requests of TradeApiImpl; each path is joined to the host. */
interface TradeService {
    /**
     * Sends uid and oid only, with no t or sign, unlike tradeBuy.
     */
    @GET
    fun tradePay(@Url url: String, @Query("uid") uid: String, @Query("oid") oid: String): Call<Code<String>>

    @GET
    fun buSign(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
               @Query("date") date: String): Call<Codes<String>>

    /**
     * money travels as a string, unchecked here, and the reply's Deal may be null.
     */
    @GET
    fun tradeBuy(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                 @Query("type") type: Int, @Query("goods_id") goodsId: String, @Query("money") money: String): Call<Code<Deal?>>

    @GET
    fun tasks(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<Task?>>

    @GET
    fun points(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") p: Int,
               @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<PointDetail?>>

    /**
     * Needs no uid or signature; only the page number p is sent.
     */
    @GET
    fun tradeTrends(@Url url: String, @Query("p") p: Int): Call<Codes<Deal?>>

    /**
     * Every post field, two_password and the images string included, goes into the query string,
     * so the whole post must fit within the URL length the server accepts.
     */
    @GET
    fun tradeAdd(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                 @Query("title") title: String, @Query("introduction") introduction: String, @Query("content") content: String,
                 @Query("gname") gname: String, @Query("sname") sname: String, @Query("gid") gid: String,
                 @Query("two_password") twoPassword: String, @Query("images") images: String, @Query("xuid") xuid: String,
                 @Query("money") money: String, @Query("system") system: Int): Call<Code<String>>

    /**
     * Sends uid and id without t or sign.
     */
    @GET
    fun tradeInfo(@Url url: String, @Query("uid") uid: String, @Query("id") id: String): Call<Code<DealProductDetail?>>

    @GET
    fun tradeMyDel(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                   @Query("id") id: String): Call<Code<String>>

    @GET
    fun tradeMy(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                @Query("type") type: Int, @Query("p") p: Int): Call<Codes<Deal?>>

    @GET
    fun mySign(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<Sign?>>

    @GET
    fun signIn(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String): Call<Code<String>>

    @GET
    fun customerService(@Url url: String, @Query("type") type: Int, @Query("p") p: Int): Call<Codes<Server?>>

    /**
     * Unsigned search, taking the same arguments in the same order as TradeApi.searchGames.
     */
    @GET
    fun trade(@Url url: String, @Query("sort") sort: Int, @Query("system") system: Int, @Query("smoney") smoney: String,
              @Query("emoney") emoney: String, @Query("keyword") keyword: String, @Query("p") p: Int): Call<Codes<Deal?>>

    /**
     * Takes the same parameters as points but decodes PointMallBean entries.
     */
    @GET
    fun endpointList(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") p: Int,
                     @Query("t") t: Long, @Query("sign") sign: String): Call<Codes<PointMallBean?>>

    /**
     * Unsigned; replies with GiftList entries.
     */
    @GET
    fun byKeyword(@Url url: String, @Query("p") p: Int, @Query("keyword") keyword: String): Call<Codes<GiftList?>>
}

/** The trading service, on the server's host as BaseUrlHolder has it. */
fun service(): TradeService = Retrofit.Builder()
    .baseUrl("${BaseUrlHolder.host}/")
    .client(HttpHelper.getClient())
    .callbackExecutor(HttpHelper.mainExecutor)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(TradeService::class.java)
