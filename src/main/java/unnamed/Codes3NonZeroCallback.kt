/*
 * Treats every Codes3 code except 0 as success, so 1, 2 or -1 all reach the callback. Only code 0
 * has its message toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3NonZeroCallback (private val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        val body = response.body()
        body ?: return
        if (body.code != 0) {
            callback(body)
        } else {
            showToast(body.message)
        }
    }
}
