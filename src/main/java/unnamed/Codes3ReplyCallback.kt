/*
 * Hands the Codes3 body to the lambda only for code 1 and toasts the message otherwise; failures
 * before a reply are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3ReplyCallback(val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        // A null body, as for a non-2xx status, does nothing.
        response.body()?.apply {
            if (code == 1) callback(this) else toast(message)
        }
    }


}
