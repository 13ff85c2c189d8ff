/*
 * Retrofit callback forwarding every non-null SubscribeGameBean body to handler without checking a
 * code; failures pass the throwable's message to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.SubscribeGameBean
import retrofit2.Call
import retrofit2.Response

class SubscribeGameCallback(val handler: (SubscribeGameBean) -> Unit): retrofit2.Callback<SubscribeGameBean>{
    override fun onFailure(call: Call<SubscribeGameBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<SubscribeGameBean>, response: Response<SubscribeGameBean>) {
         response.body()?.run {
             handler(this)
         }
    }
}
