/*
 * Calls back with a Code8 body only when its code equals 1, and otherwise toasts the server's
 * message. A null body, which Retrofit gives for a non-2xx response, ends handling with no toast.
 */
package unnamed

import com.tellerel.core.http.bean.Code8
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Code8Callback(private val phone: String, private val callback: (Code8) -> Unit) : Callback<Code8>{
    override fun onFailure(call: Call<Code8>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code8>, response: Response<Code8>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            callback(body)
        } else {
            showToast( body.message)
        }
    }

}
