/*
 * Declares Retrofit GET calls whose path is passed on each call through @Url, so one interface
 * serves several endpoints on the host that the Retrofit instance was built with. The other
 * parameters become query strings. Each method returns an unstarted Call, which the caller runs
 * with enqueue or execute, and the Gson converter maps the answer to Code or Codes.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Server
import com.gushenge.core.beans.Text
import com.tellerel.core.http.bean.GameDetail
import com.tellerel.core.http.bean.GameLeftBeanItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The requests that SearchRepository and GameDataRepository send through ApiClient.service(). */
interface AppService {
    @GET
    fun getUnPayList(@Url url: String, @Query("keyword") keyword: String): Call<Codes<Game>>

    @GET
    fun getUserCenter(@Url url: String): Call<Codes<Text>>

    @GET
    fun getGameDetail(@Url url: String, @Query("token") token: String): Call<Code<GameDetail>>

    /**
     * p is the page to fetch, sent alongside token.
     */
    @GET
    fun getDealPage(@Url url: String, @Query("token") token: String, @Query("p") page: Int): Call<Codes<Deal>>

    @GET
    fun getSorts(@Url url: String): Call<Codes<GameLeftBeanItem>>

    @GET
    fun getServerPage(@Url url: String, @Query("token") token: String, @Query("p") page: Int): Call<Codes<Server>>

    /** The code of gift [id] for user [uid]; sign is made from the uid and the time t. */
    @GET
    fun getGiftCode(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("id") id: String,
        @Query("t") time: String,
        @Query("sign") sign: String
    ): Call<Code<String>>

    /**
     * The device id is sent under the query name oaid.
     */
    @GET
    fun getRecommendedGame(
        @Url url: String,
        @Query("uid") uid: String,
        @Query("token") token: String,
        @Query("oaid") deviceId: String
    ): Call<Code<Game>>

    /**
     * period, type and page are sent as period, type and p.
     */
    @GET
    fun getRankList(@Url url: String, @Query("period") period: Int, @Query("type") type: Int, @Query("p") page: Int): Call<Codes<Game>>

    @GET
    fun getGamesByCategory(@Url url: String, @Query("type") type: Int, @Query("p") page: Int): Call<Codes<Game>>
}
