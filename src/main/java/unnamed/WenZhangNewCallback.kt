/*
 * Sends a WenZhangNewBean with code 1 to action and shows its message otherwise; a failed call
 * shows a fixed string rather than the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.WenZhangNewBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WenZhangNewCallback(private val action: (WenZhangNewBean) -> Unit) :
    Callback<WenZhangNewBean> {
    override fun onFailure(call: Call<WenZhangNewBean>, t: Throwable) {
        showToast("网络请求失败")
    }

    override fun onResponse(call: Call<WenZhangNewBean>, response: Response<WenZhangNewBean>) {
        // No body means no action and no toast.
        val body = response.body() ?: return
        if (body.code == 1) {
            action.invoke(body)
        } else {
            showToast(body.message)
        }
    }
}
