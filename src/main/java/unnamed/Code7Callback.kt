/*
 * Passes each non-null Code7 body to the callback without checking any code field. A transport
 * failure only shows the throwable's message as a toast.
 */
package unnamed

import com.tellerel.core.http.bean.Code7
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Code7Callback(private val callback: (Code7) -> Unit) : Callback<Code7>{
    override fun onFailure(call: Call<Code7>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code7>, response: Response<Code7>) {
        val body = response.body()
        body ?: return
        callback(body)
    }
}
