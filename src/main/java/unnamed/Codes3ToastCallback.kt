/*
 * On a non-null Codes3 body the message is always toasted, and when code is 1 the lambda receives
 * the body first. Failures toast the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3ToastCallback(private val callback: (Codes3) -> Unit) : Callback<Codes3> {

    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(this)
                message.showToast()
            } else {
                message.showToast()
            }
        }
    }

}
