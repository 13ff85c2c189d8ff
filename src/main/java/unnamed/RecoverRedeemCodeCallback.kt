/*
 * Retrofit callback that hands the whole Code envelope to handler with no code check, so the
 * handler must read code itself; failures go to showToast.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RecoverRedeem
import retrofit2.Call
import retrofit2.Response

class RecoverRedeemCodeCallback(val handler: (Code<RecoverRedeem>) -> Unit): retrofit2.Callback<Code<RecoverRedeem>>{
    override fun onFailure(call: Call<Code<RecoverRedeem>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<RecoverRedeem>>, response: Response<Code<RecoverRedeem>>) {
        response.body()?.run {
            handler(this)
        }
    }
}
