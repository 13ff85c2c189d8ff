/*
 * Toasts the message of a Codes3 reply whatever the outcome. The callback runs first, and only
 * when code is 1.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3MessageCallback (private val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        val body = response.body()
        // A null body, as for a non-2xx reply, gets no toast at all.
        body ?: return
        if (body.code == 1) {
            callback(body)
            showToast(body.message)
        } else {
            showToast(body.message)
        }
    }
}
