/*
 * Passes the ShouYouTypeNewBean to the lambda whenever code is not 0 and toasts msg when it is. A
 * null body is ignored.
 */
package unnamed

import com.tellerel.core.http.bean.ShouYouTypeNewBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShouYouTypeCallback(private val callback: (ShouYouTypeNewBean) -> Unit) : Callback<ShouYouTypeNewBean> {

    override fun onFailure(call: Call<ShouYouTypeNewBean>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<ShouYouTypeNewBean>, response: Response<ShouYouTypeNewBean>) {
        response.body()?.run {
            // Any nonzero code, such as 1 or -1, reaches the lambda, and only 0 is toasted.
            if (code != 0) {
                callback.invoke(this)
            } else {
                msg.showToast()
            }
        }
    }

}
