/*
 * Passes the whole ZhuanYouBean to the lambda only when code is 1; other codes and null bodies are
 * dropped silently, and transport failures are toasted.
 */
package unnamed

import com.tellerel.core.http.bean.ZhuanYouBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZhuanYouCallback(val callback: (ZhuanYouBean) -> Unit) : Callback<ZhuanYouBean> {
    override fun onResponse(call: Call<ZhuanYouBean>, response: Response<ZhuanYouBean>) {
        response.body()?.apply {
            if (code == 1) callback(this)
        }
    }

    override fun onFailure(call: Call<ZhuanYouBean>, t: Throwable) {
        toast(t.message)
    }
}
