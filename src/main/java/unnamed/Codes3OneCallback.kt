/*
 * Runs the callback for a Codes3 reply with code 1 and then toasts its message. Any other code
 * only toasts the message, so the user sees it either way.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3OneCallback (private val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            callback(body)
            showToast(body.message)
        } else {
            showToast(body.message)
        }
    }
}
