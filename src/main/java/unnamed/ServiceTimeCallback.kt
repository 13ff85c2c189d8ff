/*
 * Passes the whole ServiceTimeBean to the lambda only when code is 1; transport failures are
 * toasted.
 */
package unnamed

import com.tellerel.core.http.bean.ServiceTimeBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceTimeCallback(val callback: (ServiceTimeBean) -> Unit) : Callback<ServiceTimeBean> {
    override fun onFailure(call: Call<ServiceTimeBean>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<ServiceTimeBean>, response: Response<ServiceTimeBean>) {
        response.body()?.apply {
            // Non-1 codes and null bodies are dropped with no toast, so the caller gets no signal.
            if (code == 1) callback(this)
        }
    }
}
