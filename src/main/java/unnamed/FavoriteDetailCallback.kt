/*
 * Passes any non-null YXKBDetailBean body straight to action without checking a code; failures
 * show the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.YXKBDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteDetailCallback(private val action: (YXKBDetailBean) -> Unit) :
    Callback<YXKBDetailBean> {
    override fun onFailure(call: Call<YXKBDetailBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<YXKBDetailBean>, response: Response<YXKBDetailBean>) {
        // A null body skips action entirely.
        val bean = response.body() ?: return
        action(bean)
    }
}
