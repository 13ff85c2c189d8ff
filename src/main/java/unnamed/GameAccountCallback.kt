package unnamed

import com.tellerel.core.http.bean.GameAccountBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the game-account answer on whatever its code: the caller tells the codes apart. */
class GameAccountCallback(private val callback: (GameAccountBean) -> Unit) : Callback<GameAccountBean> {
    override fun onFailure(call: Call<GameAccountBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<GameAccountBean>, response: Response<GameAccountBean>) {
        response.body()?.let(callback)
    }
}
