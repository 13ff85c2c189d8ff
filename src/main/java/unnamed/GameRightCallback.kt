/*
 * Retrofit callback passing any non-null GameRightBean body straight to handler with no
 * result-code check; failures pass the throwable's message to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.GameRightBean
import retrofit2.Call
import retrofit2.Response

class GameRightCallback(val handler: (GameRightBean) -> Unit): retrofit2.Callback<GameRightBean>{
    override fun onFailure(call: Call<GameRightBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<GameRightBean>, response: Response<GameRightBean>) {
        response.body()?.run {
            handler(this)
        }
    }
}
