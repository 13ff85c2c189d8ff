/*
 * Passes any non-null ServiceBean body to action with no code check, and shows the throwable's
 * message when the call fails.
 */
package unnamed

import com.tellerel.core.http.bean.ServiceBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceCallback(private val action: (ServiceBean) -> Unit) : Callback<ServiceBean> {
    override fun onFailure(call: Call<ServiceBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<ServiceBean>, response: Response<ServiceBean>) {
        response.body()?.let(action)
    }
}
