/*
 * Handles Code<HomeBeans> responses: code 1 sends the inner data to action, any other code toasts
 * the envelope message, and a failed call toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HomeBeans
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBeansListCallback(private val action: (HomeBeans) -> Unit) :
    Callback<Code<HomeBeans>> {
    override fun onFailure(call: Call<Code<HomeBeans>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<HomeBeans>>, response: Response<Code<HomeBeans>>) {
        val code = response.body() ?: return
        // Only the data field is handed on; the envelope's code and message stay here.
        if (code.code == 1) {
            action.invoke(code.data)
        } else {
            showToast(code.message)
        }
    }
}
