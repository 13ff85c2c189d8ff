/*
 * Extracts the String data from a Code<String> envelope for the lambda when code is 1, and
 * otherwise toasts message. Null bodies and failures never call the lambda.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StringCodeCallback(private val callback: (String) -> Unit) : Callback<Code<String>> {

    override fun onFailure(call: Call<Code<String>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<String>>, response: Response<Code<String>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else {
                message.showToast()
            }
        }
    }

}
