/*
 * Adapts a Retrofit callback for a Code-wrapped HuoDongBean: when code is 1 it passes the
 * unwrapped data to the lambda, and otherwise it toasts the server message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HuoDongBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityBeanCallback(val callback: (HuoDongBean) -> Unit) : Callback<Code<HuoDongBean>> {
    override fun onResponse(call: Call<Code<HuoDongBean>>, response: Response<Code<HuoDongBean>>) {
        // body() is null for an unsuccessful HTTP status, so such replies end without a toast.
        response.body()?.apply {
            if (code == 1) {
                callback(data)
            } else toast(message)
        }
    }

    override fun onFailure(call: Call<Code<HuoDongBean>>, t: Throwable) {
        toast(t.message)
    }
}
