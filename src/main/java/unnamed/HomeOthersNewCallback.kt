/*
 * Unwraps Code<HomeOthersNewBean>: when code equals 1 the inner data goes to action, otherwise the
 * envelope message is shown; a failed call shows the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HomeOthersNewBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeOthersNewCallback(private val action: (HomeOthersNewBean) -> Unit) :
    Callback<Code<HomeOthersNewBean>> {
    override fun onFailure(call: Call<Code<HomeOthersNewBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(
        call: Call<Code<HomeOthersNewBean>>,
        response: Response<Code<HomeOthersNewBean>>
    ) {
        // A null body, as Retrofit returns for error statuses, ends the call with no feedback.
        val code = response.body() ?: return
        if (code.code == 1) {
            action.invoke(code.data)
        } else {
            showToast(code.message)
        }
    }
}
