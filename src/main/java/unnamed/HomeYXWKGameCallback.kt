/*
 * Forwards a HomeYXWKGameBean body to action whenever its code is not 0, and shows its msg field
 * when the code is 0.
 */
package unnamed

import com.tellerel.core.http.bean.HomeYXWKGameBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeYXWKGameCallback(private val action: (HomeYXWKGameBean) -> Unit) :
    Callback<HomeYXWKGameBean> {
    override fun onFailure(call: Call<HomeYXWKGameBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<HomeYXWKGameBean>, response: Response<HomeYXWKGameBean>) {
        val body = response.body() ?: return
        // Success here is any nonzero code, so 1, 2 and -1 all reach action.
        if (body.code != 0) {
            action.invoke(body)
        } else {
            showToast(body.msg)
        }
    }
}
