/*
 * Calls back with a WAWGameDetailsBean when its own code is 1 and toasts its message otherwise. A
 * null body, such as a non-2xx reply, produces nothing.
 */
package unnamed

import com.tellerel.core.http.bean.WAWGameDetailsBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WawGameDetailsCallback (private val callback: (WAWGameDetailsBean) -> Unit) : Callback<WAWGameDetailsBean> {
    override fun onFailure(call: Call<WAWGameDetailsBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<WAWGameDetailsBean>, response: Response<WAWGameDetailsBean>) {
        val body = response.body()
        body ?: return
        if (body.code == 1)
            callback(body)
        else
            showToast(body.message)
    }
}
