/*
 * Unwraps a Code wrapper around SmsResult. The server message is toasted in every case, and on
 * code 1 the callback then receives the data payload.
 */
package unnamed

import com.gushenge.core.beans.SmsResult
import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmsResultCallback(private val callback: (SmsResult) -> Unit) : Callback<Code<SmsResult>>{
    override fun onFailure(call: Call<Code<SmsResult>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<SmsResult>>, response: Response<Code<SmsResult>>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            // Here the toast comes before the callback, the reverse of the order in the Codes3
            // handlers that call back on code 1.
            showToast(body.message)
            callback(body.data)
        } else {
            showToast(body.message)
        }
    }
}
