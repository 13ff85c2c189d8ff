/*
 * Retrofit callback that calls handler only when the body's string code equals "1"; other codes
 * pass msg to showToast, failures pass the throwable's message, and a null body does nothing.
 */
package unnamed

import com.tellerel.core.http.bean.CategroyGameDetailBean
import retrofit2.Call
import retrofit2.Response

class CategroyGameDetailCallback2(val handler: (CategroyGameDetailBean) -> Unit): retrofit2.Callback<CategroyGameDetailBean>{
    override fun onFailure(call: Call<CategroyGameDetailBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<CategroyGameDetailBean>, response: Response<CategroyGameDetailBean>) {
        response.body()?.run {
            if (code=="1"){
                handler(this)
            }else{
                showToast(msg)
            }
        }
    }
}
