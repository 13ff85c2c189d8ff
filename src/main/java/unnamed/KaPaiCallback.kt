/*
 * Takes a Code<KaPaiBean> response and, if code is 1, calls action with the inner KaPaiBean;
 * otherwise the envelope's message or the throwable's message goes to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.KaPaiBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KaPaiCallback(private val action: (KaPaiBean) -> Unit) : Callback<Code<KaPaiBean>> {
    override fun onFailure(call: Call<Code<KaPaiBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<KaPaiBean>>, response: Response<Code<KaPaiBean>>) {
        // A missing body stops here.
        val body = response.body() ?: return
        if (body.code == 1) {
            action(body.data)
        } else {
            showToast(body.message)
        }
    }
}
