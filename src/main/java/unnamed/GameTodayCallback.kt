/*
 * Retrofit callback that hands every non-null GameTodayBean body to handler unchecked; a null body
 * is ignored, and failures go to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.GameTodayBean
import retrofit2.Call
import retrofit2.Response

class GameTodayCallback(val handler: (GameTodayBean) -> Unit): retrofit2.Callback<GameTodayBean>{
    override fun onFailure(call: Call<GameTodayBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<GameTodayBean>, response: Response<GameTodayBean>) {
        response.body()?.run {
           handler(this)
        }
    }
}
