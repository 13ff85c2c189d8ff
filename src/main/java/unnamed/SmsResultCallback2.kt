/*
 * Unwraps Code<SmsResult> and shows the envelope's message in both branches; only when code is 1
 * is the inner SmsResult also passed to action.
 */
package unnamed

import com.gushenge.core.beans.SmsResult
import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmsResultCallback2(private val action: (SmsResult) -> Unit) :
    Callback<Code<SmsResult>> {
    override fun onFailure(call: Call<Code<SmsResult>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<SmsResult>>, response: Response<Code<SmsResult>>) {
        val body = response.body() ?: return
        if (body.code == 1) {
            // The toast comes before action, so it appears even if action throws.
            showToast(body.message)
            action.invoke(body.data)
        } else {
            showToast(body.message)
        }
    }
}
