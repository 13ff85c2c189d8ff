/*
 * Unwraps ShouChongData from a Codes5 reply for the lambda when code is 1; any other code shows
 * fixed text instead of the server's message.
 */
package unnamed

import com.tellerel.core.http.bean.Codes5
import com.tellerel.core.http.bean.ShouChongData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstRechargeCallback(val callback: (ShouChongData) -> Unit) : Callback<Codes5<ShouChongData>> {
    override fun onResponse(call: Call<Codes5<ShouChongData>>, response: Response<Codes5<ShouChongData>>) {
        response.body()?.apply {
            if (code==1){
                callback(data)
            }else{
                // The same fixed text appears for every non-1 code, whatever the server sent.
                toast("暂无数据")
            }
        }
    }

    override fun onFailure(call: Call<Codes5<ShouChongData>>, t: Throwable) {
        toast(t.message)
    }

}
