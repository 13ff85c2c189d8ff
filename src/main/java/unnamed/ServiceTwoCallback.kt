/*
 * Forwards every non-null ServiceBeanTwo body to action without checking a code; a failed call
 * instead shows the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.ServiceBeanTwo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceTwoCallback(private val action: (ServiceBeanTwo) -> Unit) :
    Callback<ServiceBeanTwo> {
    override fun onFailure(call: Call<ServiceBeanTwo>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<ServiceBeanTwo>, response: Response<ServiceBeanTwo>) {
        // Null bodies, such as those from non-2xx statuses, skip action.
        val body = response.body() ?: return
        action(body)
    }

}
