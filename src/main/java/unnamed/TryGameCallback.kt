/*
 * Retrofit callback giving each non-null TryGameBean body to handler without a code check; network
 * failures pass the message to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.TryGameBean
import retrofit2.Call
import retrofit2.Response

class TryGameCallback(val handler: (TryGameBean) -> Unit): retrofit2.Callback<TryGameBean>{
    override fun onFailure(call: Call<TryGameBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<TryGameBean>, response: Response<TryGameBean>) {
        response.body()?.run {
            handler(this)
        }
    }
}
