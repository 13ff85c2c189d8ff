/*
 * Hands the full Code6 wrapper around UnPayBean to the callback without checking any code, leaving
 * status handling to the caller. Transport failures show their message as a toast.
 */
package unnamed

import com.tellerel.core.http.bean.Code6
import com.tellerel.core.http.bean.UnPayBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnPayCallback (private val callback: (Code6<UnPayBean>) -> Unit) : Callback<Code6<UnPayBean>> {
    override fun onFailure(call: Call<Code6<UnPayBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code6<UnPayBean>>, response: Response<Code6<UnPayBean>>) {
        val body = response.body()
        body ?: return
        callback(body)
    }
}
