/*
 * Hands every parsed GameGiftBean to the lambda with no code check; a null body does nothing, and
 * transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.GameGiftBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameGiftCallback(val callback: (GameGiftBean) -> Unit) : Callback<GameGiftBean> {
    override fun onFailure(call: Call<GameGiftBean>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<GameGiftBean>, response: Response<GameGiftBean>) {
        response.body()?.apply {
            callback(this)
        }
    }
}
