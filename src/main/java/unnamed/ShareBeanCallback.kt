/*
 * Unwraps ShareBean from a Code reply for the lambda when code is 1, and otherwise toasts the
 * server message; a transport failure toasts the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.ShareBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareBeanCallback(val callback: (ShareBean) -> Unit) : Callback<Code<ShareBean>> {
    override fun onResponse(call: Call<Code<ShareBean>>, response: Response<Code<ShareBean>>) {
        // A null body, as for a non-2xx status, ends without a toast.
        response.body()?.apply {
            if (code == 1) {
                callback(data)
            } else toast(message)
        }
    }

    override fun onFailure(call: Call<Code<ShareBean>>, t: Throwable) {
        toast(t.message)
    }
}
