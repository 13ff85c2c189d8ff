/*
 * Calls action with a YXKBDetailBean whose code is nonzero and shows the bean's message when code
 * is 0; a failed call shows the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.YXKBDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class YXKBDetailCallback(private val action: (YXKBDetailBean) -> Unit) :
    Callback<YXKBDetailBean> {
    override fun onFailure(call: Call<YXKBDetailBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<YXKBDetailBean>, response: Response<YXKBDetailBean>) {
        val bean = response.body() ?: return
        // Success here is any nonzero code, for example 1 or 2.
        if (bean.code != 0) {
            action(bean)
        } else {
            showToast(bean.message)
        }
    }
}
