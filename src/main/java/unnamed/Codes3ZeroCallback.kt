/*
 * Uses 0 as the success code: a Codes3 reply with code 0 reaches the callback. Any other value,
 * including 1, has its message toasted instead.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3ZeroCallback (private val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        val body = response.body()
        body ?: return
        if (body.code == 0) {
            callback(body)
        } else {
            showToast(body.message)
        }
    }
}
