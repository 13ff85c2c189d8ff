/*
 * Gives the unwrapped ShareData to the lambda when code is 1, and toasts the message for other
 * codes; onFailure toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.ShareData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareDataCallback(val callback: (ShareData) -> Unit) : Callback<Code<ShareData>> {
    override fun onFailure(call: Call<Code<ShareData>>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<Code<ShareData>>, response: Response<Code<ShareData>>) {
        // Nothing runs when body() is null.
        response.body()?.apply {
            if (code == 1) {
                callback(data)
            } else toast(message)
        }
    }
}
