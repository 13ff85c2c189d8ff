/*
 * Unwraps a Code<UserCenterBean>: code 1 passes data to the lambda, and any other code toasts
 * message. Failures and null bodies never reach the lambda, so the caller hears nothing for a null
 * body.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.UserCenterBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCenterCallback(private val callback: (UserCenterBean) -> Unit) : Callback<Code<UserCenterBean>> {

    override fun onFailure(call: Call<Code<UserCenterBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<UserCenterBean>>, response: Response<Code<UserCenterBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else {
                message.showToast()
            }
        }
    }

}
