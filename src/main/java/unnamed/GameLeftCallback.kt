/*
 * Reads a Code<GameLeftBean> envelope and passes only data to the lambda when code equals 1. A
 * code of 0 or 2, for example, shows message as a toast, and a null body is ignored.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GameLeftBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameLeftCallback(private val callback: (GameLeftBean) -> Unit) : Callback<Code<GameLeftBean>> {

    override fun onFailure(call: Call<Code<GameLeftBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<GameLeftBean>>, response: Response<Code<GameLeftBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else {
                message.showToast()
            }
        }
    }

}
