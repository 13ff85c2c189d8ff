/*
 * Passes a UserGameListBean to action when its code is 1; any other code shows its message, and a
 * failed call shows the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.UserGameListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserGameListCallback(private val action: (UserGameListBean) -> Unit) :
    Callback<UserGameListBean> {
    override fun onFailure(call: Call<UserGameListBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<UserGameListBean>, response: Response<UserGameListBean>) {
        // Null bodies end the callback.
        val bean = response.body() ?: return
        if (bean.code == 1) {
            action.invoke(bean)
        } else {
            showToast(bean.message)
        }
    }
}
