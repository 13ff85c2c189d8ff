/*
 * Routes an AppraiseBean response to action when its code is 1, and sends any other code or a
 * failed call to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.AppraiseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppraiseCallback(private val action: (AppraiseBean) -> Unit) :
    Callback<AppraiseBean> {
    override fun onFailure(call: Call<AppraiseBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<AppraiseBean>, response: Response<AppraiseBean>) {
        val bean = response.body() ?: return
        // Only exactly 1 counts as success here; 0, 2 or -1 all take the toast branch.
        if (bean.code == 1) {
            action(bean)
        } else {
            showToast(bean.message)
        }
    }

}
