/*
 * Passes any non-null ProvCityBean to the lambda with no status check, so the caller must inspect
 * the bean itself. A failed call only toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.ProvCityBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取城市列表回调
 */
class ProvCityCallback(private val callback: (ProvCityBean) -> Unit) : Callback<ProvCityBean> {
    override fun onFailure(call: Call<ProvCityBean>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<ProvCityBean>, response: Response<ProvCityBean>) {
        response.body()?.let {
            callback.invoke(it)
        }
    }
}
