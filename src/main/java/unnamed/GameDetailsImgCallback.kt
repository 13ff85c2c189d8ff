/*
 * Passes the whole GameDetailsImgBean to the lambda when code is 1, and otherwise toasts its msg;
 * transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.GameDetailsImgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameDetailsImgCallback(val callback: (GameDetailsImgBean) -> Unit) : Callback<GameDetailsImgBean> {
    override fun onFailure(call: Call<GameDetailsImgBean>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<GameDetailsImgBean>, response: Response<GameDetailsImgBean>) {
        // A null body, as on a failed HTTP status, does nothing.
        response.body()?.apply {
            if (code == 1) {
                callback(this)
            } else toast(msg)
        }
    }
}
