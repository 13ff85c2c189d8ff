/*
 * Passes each non-null TopGameBean to the callback with no status check, and toasts the
 * throwable's message when the request fails in transport.
 */
package unnamed

import com.tellerel.core.http.bean.TopGameBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopGameCallback (private val callback: (TopGameBean) -> Unit) : Callback<TopGameBean> {
    override fun onFailure(call: Call<TopGameBean>, t: Throwable) {
        showToast(t.message)

    }

    override fun onResponse(call: Call<TopGameBean>, response: Response<TopGameBean>) {
        val body = response.body()
        body ?: return
        callback(body)
    }
}
