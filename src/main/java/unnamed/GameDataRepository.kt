/*
 * Fetches game data over HTTP and turns each reply into a single call on a GameDataListener. Each
 * fetch method gets a service from ApiClient, calls one endpoint with a query path and sometimes
 * user session values, and enqueues the call. The method then returns at once, and the outcome
 * arrives later in one of the private callback classes. Each callback checks for a null body, then
 * for a code other than 1, then passes on the data or the page numbers. Deal and server lists
 * report every failure as onNoData, while the other callbacks report failures through onError.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.Game
import com.tellerel.core.http.bean.GameDetail
import com.gushenge.core.beans.Server
import com.tellerel.core.http.bean.GameLeftBeanItem as Sort
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object GameDataRepository : GameDataSource {

    /**
     * Returns the object itself, so callers reaching it through instance and callers naming the
     * object share one singleton.
     */
    val instance: GameDataRepository
        get() = this

    /**
     * Sends the session token, and GameDetailCallback unwraps the reply.
     */
    override fun fetchGameDetail(listener: GameDataListener) {
        val api = ApiClient.service()
        api.getGameDetail("/?ct=app&ac=game_info1", UserSession.token())
            .enqueue(GameDetailCallback(listener))
    }

    /**
     * page goes out unchanged; the listener later receives the reply's own p and max_p, not this
     * argument.
     */
    override fun fetchDealPage(page: Int, listener: GameDataListener) {
        val api = ApiClient.service()
        api.getDealPage("/?ct=app&ac=game_info3", UserSession.token(), page)
            .enqueue(DealListCallback(listener))
    }

    /**
     * The request carries no token or user id.
     */
    override fun fetchSorts(listener: GameDataListener) {
        val api = ApiClient.service()
        api.getSorts("/?ct=app&ac=fenlei")
            .enqueue(SortListCallback(listener))
    }

    /**
     * Same shape as fetchDealPage, but on the server-list endpoint and with ServerListCallback.
     */
    override fun fetchServerPage(page: Int, listener: GameDataListener) {
        val api = ApiClient.service()
        api.getServerPage("/?ct=app&ac=game_info2", UserSession.token(), page)
            .enqueue(ServerListCallback(listener))
    }

    override fun fetchGiftCode(id: String, listener: GameDataListener) {
        val api = ApiClient.service()
        // time is read once and reused, so the timestamp inside the signed string and the
        // timestamp sent as a field are the same value.
        val time =
            ApiClient.time()
        // Signature input: user id + timestamp + salt
        val signSource = UserSession.userId() + time + "SIGN_SALT_PLACEHOLDER"
        // Unlike the other fetches, this one sends the user id and a signature rather than the
        // session token.
        api.getGiftCode(
            "/?ct=app&ac=get_lb",
            UserSession.userId(),
            id,
            time,
            ApiClient.sign(signSource)
        ).enqueue(GiftCodeCallback(listener))
    }

    /**
     * The URL comes from ApiUrls rather than a fixed path, and this is the only request that sends
     * user id, token and device id together.
     */
    override fun fetchRecommendedGame(listener: GameDataListener) {
        val api = ApiClient.service()
        api.getRecommendedGame(ApiUrls.recommendedGameUrl(), UserSession.userId(), UserSession.token(),UserSession.deviceId())
            .enqueue(GameCallback(listener))
    }

    /**
     * period, type and page are passed through unchanged, with no session values.
     */
    override fun fetchRankList(period: Int, type: Int, page: Int, listener: GameDataListener) {
        val api = ApiClient.service()
        api.getRankList("/?ct=app&ac=paihang", period, type, page)
            .enqueue(RankListCallback(listener))
    }

    override fun fetchGamesByCategory(type: Int, page: Int, listener: GameDataListener) {
        val api = ApiClient.service()
        api.getGamesByCategory("/?ct=app&ac=fenlei_game", type, page)
            .enqueue(CategoryGameCallback(listener))
    }


    /**
     * Transport failures, null bodies and non-1 codes all collapse into onNoData, so the listener
     * gets no error text for deals.
     */
    private class DealListCallback(private val listener: GameDataListener) : Callback<Codes<Deal>> {
        override fun onFailure(call: Call<Codes<Deal>>, t: Throwable) {
            listener.onNoData()
        }

        override fun onResponse(call: Call<Codes<Deal>>, response: Response<Codes<Deal>>) {
            // body() is read twice: the first read acts only when it is null, and the second only
            // when it is not, so exactly one listener method runs per reply.
            response.body() ?: listener.onNoData()
            response.body()?.let {
                if (it.code != 1) {
                    listener.onNoData()
                } else
                    listener.onPageLoaded(it.data, it.p, it.max_p)
            }
        }
    }

    /**
     * On success, passes the whole data list to onDataLoaded without page numbers.
     */
    private class SortListCallback(private val listener: GameDataListener) :
        Callback<Codes<Sort>> {
        override fun onFailure(call: Call<Codes<Sort>>, t: Throwable) {
            // A throwable without a message is reported by its text.
            (t.message ?: t.toString()).run {
                listener.onError(this)
            }
        }

        override fun onResponse(call: Call<Codes<Sort>>, response: Response<Codes<Sort>>) {
            // A null body (an HTTP error status) reports onError; a non-null body reaches onError
            // or onDataLoaded.
            response.body() ?: listener.onError("查询失败")
            response.body()?.run {
                if (code != 1) {
                    // A non-1 code forwards the server's own message text as the error.
                    listener.onError(message)
                } else {
                    listener.onDataLoaded(data)
                }
            }
        }
    }

    /**
     * Same checks as SortListCallback, but a successful reply goes to onPageLoaded with the
     * server's p and max_p.
     */
    private class CategoryGameCallback(private val listener: GameDataListener) :
        Callback<Codes<Game>> {
        override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
            (t.message ?: t.toString()).run {
                listener.onError(this)
            }
        }

        override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
            response.body() ?: listener.onError("查询失败")
            response.body()?.run {
                if (code != 1) {
                    listener.onError(message)
                } else {
                    listener.onPageLoaded(data, p, max_p)
                }
            }
        }

    }

    /**
     * Mirrors DealListCallback for server lists: every failure path ends in onNoData.
     */
    private class ServerListCallback(private val listener: GameDataListener) :
        Callback<Codes<Server>> {
        override fun onFailure(call: Call<Codes<Server>>, t: Throwable) {
            listener.onNoData()
        }

        override fun onResponse(call: Call<Codes<Server>>, response: Response<Codes<Server>>) {
            response.body() ?: listener.onNoData()
            response.body()?.let {
                if (it.code != 1) {
                    listener.onNoData()
                } else
                    listener.onPageLoaded(it.data, it.p, it.max_p)
            }
        }
    }

    private class GameDetailCallback(private val listener: GameDataListener) :
        Callback<Code<GameDetail>> {
        override fun onFailure(call: Call<Code<GameDetail>>, t: Throwable) {
            // Throwable.toString() includes the exception class name, not only the message.
            listener.onError(t.toString())
        }

        override fun onResponse(
            call: Call<Code<GameDetail>>,
            response: Response<Code<GameDetail>>,
        ) {
            response.body() ?: listener.onError("查询失败")
            response.body()?.apply {
                if (code != 1) {
                    listener.onError(message)
                } else {
                    // Code 1 with null data is still reported as an error, reusing the reply
                    // message; GameCallback treats the same case as onNoData.
                    if (data == null) listener.onError(message)
                    data?.run {
                        listener.onDataLoaded(this)
                    }
                }
            }
        }
    }

    private class GameCallback(private val listener: GameDataListener) : Callback<Code<Game>> {
        override fun onFailure(call: Call<Code<Game>>, t: Throwable) {
            listener.onError(t.toString())
        }

        override fun onResponse(call: Call<Code<Game>>, response: Response<Code<Game>>) {
            response.body() ?: listener.onError("查询失败")
            response.body()?.apply {
                if (code != 1) {
                    listener.onError(message)
                } else {
                    // A successful code with no game is treated as an empty result rather than an
                    // error.
                    if (data == null) listener.onNoData()
                    data?.run {
                        listener.onDataLoaded(this)
                    }
                }
            }
        }

    }

    /**
     * Same flow as CategoryGameCallback, except that onFailure always reports t.toString() instead
     * of preferring the message.
     */
    private class RankListCallback(private val listener: GameDataListener) :
        Callback<Codes<Game>> {
        override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
            listener.onError(t.toString())
        }

        override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
            response.body() ?: listener.onError("查询失败")
            response.body()?.run {
                if (code != 1) {
                    listener.onError(message)
                } else {
                    listener.onPageLoaded(data, p, max_p)
                }
            }
        }
    }

    private class GiftCodeCallback(private val listener: GameDataListener) :
        Callback<Code<String>> {
        override fun onFailure(call: Call<Code<String>>, t: Throwable) {
            listener.onError(t.toString())
        }

        override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
            // Uses its own fixed failure text, different from the one the other callbacks send for
            // a null body.
            response.body() ?: listener.onError("领取失败")
            response.body()?.apply {
                if (code != 1) {
                    listener.onError(message)
                } else {
                    // On code 1, onDataLoaded always receives a non-null string: the code itself,
                    // or a fixed prompt text when data is null.
                    listener.onDataLoaded(data ?: "未生成礼包码,请重新领取")
                }
            }
        }
    }
}
