/*
 * Calls callback with the gift data only when the reply's code is 1, and shows the error's message
 * as a toast when the request fails.
 */
package unnamed

import com.tellerel.core.http.bean.Codes5
import com.tellerel.core.http.bean.GameGiftData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameGiftDataCallback(private val callback: (GameGiftData) -> Unit) : Callback<Codes5<GameGiftData>> {

    override fun onFailure(call: Call<Codes5<GameGiftData>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Codes5<GameGiftData>>, response: Response<Codes5<GameGiftData>>) {
        response.body()?.run {
            // Codes other than 1 are dropped without a toast, unlike the Code callbacks.
            if (code == 1) {
                callback.invoke(data)
            }
        }
    }

}
