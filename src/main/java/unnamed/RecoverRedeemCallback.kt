/*
 * Retrofit callback that checks the Code envelope: code 1 calls handler with data, other codes
 * pass message to showToast, and transport failures show the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RecoverRedeem
import retrofit2.Call
import retrofit2.Response

class RecoverRedeemCallback(val handler: (RecoverRedeem) -> Unit): retrofit2.Callback<Code<RecoverRedeem>>{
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
