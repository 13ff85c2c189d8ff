/*
 * Unwraps the JiFenBean from a Code reply and gives it to the lambda when code is 1; other codes
 * toast the message, and transport failures toast the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.JiFenBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointsCallback(val callback: (JiFenBean) -> Unit) : Callback<Code<JiFenBean>> {
    override fun onResponse(call: Call<Code<JiFenBean>>, response: Response<Code<JiFenBean>>) {
        // When body() is null the reply is dropped silently.
        response.body()?.apply {
            if(code == 1){
                callback(data)
            }else{
                toast(message)
            }
        }
    }

    override fun onFailure(call: Call<Code<JiFenBean>>, t: Throwable) {
        toast(t.message)
    }
}
