/*
 * Runs game searches and hot-word loading through ApiClient's service and reports back through a
 * GameDataListener. Each call is enqueued asynchronously. A response body with code 1 delivers its
 * data to onSuccess. Any other code, a null body or a transport failure goes to the error path
 * instead.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Game
import com.gushenge.core.beans.Text
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepository : SearchService {


    //根据关键词搜索游戏
    override fun search(keyword: String, listener: GameDataListener) {

        ApiClient.service().getUnPayList("/?ct=app&ac=search_info",keyword)
            .enqueue(object : Callback<Codes<Game>> {
                override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
                    response.body()?.let {
                        // Code 1 counts as success; for any other code, the server's message goes
                        // to onError.
                        if (it.code != 1) {
                            listener.onError(it.message)
                        } else {
                            listener.onSuccess(it.data)
                        }
                    }
                    // Runs only when the body is null, as for an error HTTP status, so each
                    // response yields exactly one listener callback.
                    response.body() ?: listener.onError("查询失败,请稍后重试")
                }

                override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
                    listener.onError(t.message?:"查询失败,请稍后重试")
                }
            })

    }

    //加载热搜
    override fun loadHotWords(listener: GameDataListener) {

        ApiClient.service().getUserCenter("/?ct=app&ac=hot_so")
            .enqueue(object : Callback<Codes<Text>> {
                override fun onResponse(call: Call<Codes<Text>>, response: Response<Codes<Text>>) {
                    response.body()?.let {
                        if (it.code != 1) {
                            listener.onFailure()
                        } else {
                            listener.onSuccess(it.data)
                        }
                    }
                    // As in search, a null body reports failure, but onFailure here carries no
                    // message.
                    response.body() ?: listener.onFailure()
                }

                override fun onFailure(call: Call<Codes<Text>>, t: Throwable) {
                    listener.onFailure()
                }
            })

    }
}
