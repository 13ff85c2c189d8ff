/*
 * Turns a Retrofit result into either a call to action with the AppraiseAllBean or a toast of an
 * error message.
 */
package unnamed

import com.tellerel.core.http.bean.AppraiseAllBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppraiseAllCallback(private val action: (AppraiseAllBean) -> Unit) :
    Callback<AppraiseAllBean> {
    override fun onFailure(call: Call<AppraiseAllBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<AppraiseAllBean>, response: Response<AppraiseAllBean>) {
        // A null body, which Retrofit gives for non-2xx statuses, returns with neither action nor
        // toast.
        val bean = response.body() ?: return
        if (bean.code == 1) {
            action(bean)
        } else {
            showToast(bean.message)
        }
    }

}
