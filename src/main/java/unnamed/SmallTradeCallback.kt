/*
 * Unwraps a Code<SmallTradeBean>: when code is 1 the lambda gets data, otherwise message is
 * toasted. A null body triggers neither, and a failed call toasts only the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.SmallTradeBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmallTradeCallback(private val callback: (SmallTradeBean) -> Unit) : Callback<Code<SmallTradeBean>> {

    override fun onFailure(call: Call<Code<SmallTradeBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<SmallTradeBean>>, response: Response<Code<SmallTradeBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else {
                message.showToast()
            }
        }
    }

}
