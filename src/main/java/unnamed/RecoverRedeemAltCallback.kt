/*
 * Retrofit callback that unwraps Code<RecoverRedeem>: code 1 passes the inner data to handler, any
 * other code shows message through showToast, and a null body is silently dropped.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RecoverRedeem
import retrofit2.Call
import retrofit2.Response

class RecoverRedeemAltCallback(val handler: (RecoverRedeem) -> Unit): retrofit2.Callback<Code<RecoverRedeem>>{
    override fun onFailure(call: Call<Code<RecoverRedeem>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<RecoverRedeem>>, response: Response<Code<RecoverRedeem>>) {
        response.body()?.run {
            if (code==1){
                handler(data)
            }else{
                showToast(message)
            }
        }
    }
}
