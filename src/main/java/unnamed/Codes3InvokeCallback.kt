/*
 * Toasts the message of every non-null Codes3 body, and runs the lambda first only when code is 1.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3InvokeCallback(private val callback: (Codes3) -> Unit) : Callback<Codes3> {

    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(this)
                // Shown only after the lambda returns.
                message.showToast()
            } else {
                message.showToast()
            }
        }
    }

}
