/*
 * Hands a successful category game detail body to the caller's lambda and turns every other
 * outcome into a toast. A null body does nothing.
 */
package unnamed

import com.tellerel.core.http.bean.CategroyGameDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategroyGameDetailCallback(private val callback: (CategroyGameDetailBean) -> Unit) : Callback<CategroyGameDetailBean> {

    override fun onFailure(call: Call<CategroyGameDetailBean>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<CategroyGameDetailBean>, response: Response<CategroyGameDetailBean>) {
        response.body()?.run {
            // The code is a string here, and only exactly "0" counts as success.
            if (code == "0") {
                callback.invoke(this)
            } else {
                msg.showToast()
            }
        }
    }

}
