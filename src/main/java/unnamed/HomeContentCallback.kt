/*
 * Unwraps a Code wrapper around HomeContentBean. On code 1 the callback gets only the data
 * payload; otherwise the wrapper's message is toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HomeContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeContentCallback (private val callback: (HomeContentBean) -> Unit) : Callback<Code<HomeContentBean>> {
    override fun onFailure(call: Call<Code<HomeContentBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<HomeContentBean>>, response: Response<Code<HomeContentBean>>) {
        val body = response.body()
        // A null body, as Retrofit returns for a non-2xx status, stops here with no toast.
        body ?: return
        if (body.code == 1) {
            callback(body.data)
        } else {
            showToast(body.message)
        }
    }
}
