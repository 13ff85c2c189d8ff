/*
 * Retrofit callback where only code 0 counts as an error: for example, code 1 or 2 calls handler
 * with the whole bean, while code 0 passes message to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.TopHomeGameDetailBean
import retrofit2.Call
import retrofit2.Response

class TopHomeGameDetailCallback(val handler: (TopHomeGameDetailBean) -> Unit): retrofit2.Callback<TopHomeGameDetailBean>{
    override fun onFailure(call: Call<TopHomeGameDetailBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<TopHomeGameDetailBean>, response: Response<TopHomeGameDetailBean>) {
        response.body()?.run {
            if (code != 0){
                handler(this)
            }else{
                showToast(message)
            }
        }
    }
}
