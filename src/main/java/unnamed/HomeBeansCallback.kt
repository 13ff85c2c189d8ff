/*
 * Delivers the HomeBeans inside a Code envelope to action when code is 1, and otherwise passes the
 * server message or the failure's message to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.HomeBeans
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBeansCallback(private val action: (HomeBeans) -> Unit) : Callback<Code<HomeBeans>> {
    override fun onResponse(
        call: Call<Code<HomeBeans>>,
        response: Response<Code<HomeBeans>>
    ) {
        // Without a body there is no code to test, so nothing runs.
        val body = response.body() ?: return
        if (body.code == 1) {
            action.invoke(body.data)
        } else {
            showToast(body.message)
        }
    }

    override fun onFailure(call: Call<Code<HomeBeans>>, t: Throwable) {
        showToast(t.message)
    }
}
