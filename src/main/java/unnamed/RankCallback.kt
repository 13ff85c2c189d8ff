/*
 * Passes the whole LKKBRankBean to the lambda for any nonzero code and toasts msg only when code
 * is 0; transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.LKKBRankBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankCallback(val callback: (LKKBRankBean) -> Unit) : Callback<LKKBRankBean> {
    override fun onResponse(call: Call<LKKBRankBean>, response: Response<LKKBRankBean>) {
        response.body()?.apply {
            // For example, codes 1, 2 or -1 all reach callback.
            if(code != 0){
                callback(this)
            }else{
                toast(msg)
            }
        }
    }

    override fun onFailure(call: Call<LKKBRankBean>, t: Throwable) {
        toast(t.message)
    }
}
