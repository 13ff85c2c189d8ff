/*
 * Passes each non-null Codes4 body straight to the callback and leaves any status check to the
 * caller. A transport failure toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Codes4
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes4Callback (private val callback: (Codes4) -> Unit) : Callback<Codes4> {
    override fun onFailure(call: Call<Codes4>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes4>, response: Response<Codes4>) {
        val body = response.body()
        body ?: return
        callback(body)
    }
}
