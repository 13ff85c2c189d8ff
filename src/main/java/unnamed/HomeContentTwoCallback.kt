/*
 * Unwraps a Code wrapper around HomeContentTwoBean. On code 1 the callback receives only the data
 * payload; any other code toasts the wrapper's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HomeContentTwoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeContentTwoCallback (private val callback: (HomeContentTwoBean) -> Unit) : Callback<Code<HomeContentTwoBean>> {
    override fun onFailure(call: Call<Code<HomeContentTwoBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<HomeContentTwoBean>>, response: Response<Code<HomeContentTwoBean>>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            // Only data is forwarded, so the caller cannot read code or message from the wrapper.
            callback(body.data)
        } else {
            showToast(body.message)
        }
    }
}
