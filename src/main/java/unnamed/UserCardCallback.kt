/*
 * Passes the whole Code wrapper around UserCardBean to the callback when its code is 1, so the
 * caller still reads data and message itself. Other codes only toast the message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.UserCardBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCardCallback (private val callback: (Code<UserCardBean>) -> Unit) : Callback<Code<UserCardBean>> {
    override fun onFailure(call: Call<Code<UserCardBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<UserCardBean>>, response: Response<Code<UserCardBean>>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            callback(body)
        } else {
            showToast(body.message)
        }
    }
}
