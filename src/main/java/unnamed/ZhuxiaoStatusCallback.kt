/*
 * Forwards each non-null ZhuxiaoStatus body to the callback without any status check. Request
 * failures are swallowed, with neither a toast nor a callback.
 */
package unnamed

import com.tellerel.core.http.bean.ZhuxiaoStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZhuxiaoStatusCallback (private val callback: (ZhuxiaoStatus) -> Unit) : Callback<ZhuxiaoStatus> {
    override fun onResponse(call: Call<ZhuxiaoStatus>, response: Response<ZhuxiaoStatus>) {
        val body = response.body()
        body ?: return
        callback(body)
    }

    override fun onFailure(call: Call<ZhuxiaoStatus>, t: Throwable) {
    }
}
