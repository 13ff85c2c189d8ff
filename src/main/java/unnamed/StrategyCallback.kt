/*
 * Unwraps a Code<StrategyBean> through let rather than run, so fields are read as it.code, it.data
 * and it.message. Code 1 sends data to the lambda, and other codes toast message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.StrategyBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StrategyCallback(private val callback: (StrategyBean) -> Unit) : Callback<Code<StrategyBean>> {

    override fun onFailure(call: Call<Code<StrategyBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<StrategyBean>>, response: Response<Code<StrategyBean>>) {
        response.body()?.let {
            if (it.code == 1) {
                callback.invoke(it.data)
            } else {
                it.message.showToast()
            }
        }
    }

}
