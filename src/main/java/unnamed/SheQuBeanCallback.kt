/*
 * Calls action with an LKKBSheQuBean whose code is anything but 0; it shows the bean's msg when
 * the code is 0, or the throwable's message on failure.
 */
package unnamed

import com.tellerel.core.http.bean.LKKBSheQuBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SheQuBeanCallback(private val action: (LKKBSheQuBean) -> Unit) : Callback<LKKBSheQuBean> {
    override fun onFailure(call: Call<LKKBSheQuBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<LKKBSheQuBean>, response: Response<LKKBSheQuBean>) {
        val bean = response.body() ?: return
        if (bean.code != 0) {
            action(bean)
        } else {
            showToast(bean.msg)
        }
    }
}
