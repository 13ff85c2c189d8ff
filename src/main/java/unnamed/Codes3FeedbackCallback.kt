/*
 * Forwards the whole Codes3 body to the lambda when code is 1, and toasts its message otherwise;
 * transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3FeedbackCallback(val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        // A null body, as on a failed HTTP status, calls nothing.
        response.body()?.apply {
            if (code == 1) {
                callback(this)
            } else toast(message)
        }
    }

    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        toast(t.message)
    }
}
