/*
 * Delivers the whole GameDetailBean, not an inner field, to the lambda when its code is 1.
 * Otherwise its message is toasted, and a transport failure toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.GameDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 游戏详情回调
 */

class GameDetailBeanCallback(private val callback: (GameDetailBean) -> Unit) : Callback<GameDetailBean> {

    override fun onFailure(call: Call<GameDetailBean>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<GameDetailBean>, response: Response<GameDetailBean>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(this)
            } else {
                message.showToast()
            }
        }
    }

}
