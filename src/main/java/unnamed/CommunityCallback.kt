/*
 * Passes the whole LKKBSheQuBean to the lambda unless its code is 0, in which case msg is toasted;
 * transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.LKKBSheQuBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityCallback(val callback: (LKKBSheQuBean) -> Unit) : Callback<LKKBSheQuBean> {
    override fun onResponse(call: Call<LKKBSheQuBean>, response: Response<LKKBSheQuBean>) {
        response.body()?.apply {
            // Any nonzero code counts as success: for example, code 2 or -1 reaches callback, and
            // only 0 toasts msg.
            if(code != 0){
                callback(this)
            }else{
                toast(msg)
            }
        }
    }

    override fun onFailure(call: Call<LKKBSheQuBean>, t: Throwable) {
        toast(t.message)
    }
}
