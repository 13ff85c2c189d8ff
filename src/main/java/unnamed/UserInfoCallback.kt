/*
 * Retrofit callback reporting to an ApiListener: code 1 calls onSuccess with the envelope's
 * message, not the UserInfo; other codes call onError; a failure whose message is null reports
 * nothing.
 */
package unnamed

import com.gushenge.core.beans.UserInfo
import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Response

class UserInfoCallback(val listener:ApiListener):retrofit2.Callback<Code<UserInfo>> {

    override fun onFailure(call: Call<Code<UserInfo>>, t: Throwable) {
        t.message?.let { listener.onError(it) }
    }

    override fun onResponse(call: Call<Code<UserInfo>>, response: Response<Code<UserInfo>>) {
        response.body()?.apply {
            if (code==1){
               listener.onSuccess(message)
            }else{
                listener.onError(message)
            }
        }
    }

}
