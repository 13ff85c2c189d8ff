/*
 * Forwards a RecoverRuleBean to the callback only when its code is 1. Any other code is dropped
 * without a toast, while transport failures still toast the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.RecoverRuleBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecoverRuleCallback (private val callback: (RecoverRuleBean) -> Unit) : Callback<RecoverRuleBean> {
    override fun onFailure(call: Call<RecoverRuleBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<RecoverRuleBean>, response: Response<RecoverRuleBean>) {
        val body = response.body()
        body ?: return
        if (body.code == 1) {
            callback(body)
        }
    }
}
