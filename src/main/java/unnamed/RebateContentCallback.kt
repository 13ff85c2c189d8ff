/*
 * Unwraps a Code<RebateContentBean> reply and, on code 1, gives data to a lambda expecting
 * ArrayList<RebateContentBeanItem>; other codes toast the message and transport failures toast the
 * error.
 */
package unnamed

import com.tellerel.core.http.bean.RebateContentBeanItem
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RebateContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RebateContentCallback(val callback: (ArrayList<RebateContentBeanItem>) -> Unit) : Callback<Code<RebateContentBean>> {
    override fun onResponse(call: Call<Code<RebateContentBean>>, response: Response<Code<RebateContentBean>>) {
        response.body()?.apply {
            // For this to compile, RebateContentBean must be assignable to
            // ArrayList<RebateContentBeanItem>; a null body calls nothing.
            if (code == 1) callback(data) else toast(message)
        }
    }

    override fun onFailure(call: Call<Code<RebateContentBean>>, t: Throwable) {
        toast(t.message)
    }
}
