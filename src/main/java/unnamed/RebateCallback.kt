/*
 * Unwraps a Code<RebateBean> reply and, when code is 1, hands data to a lambda typed as
 * ArrayList<RebateBeanItem>; otherwise it toasts the message.
 */
package unnamed

import com.tellerel.core.http.bean.RebateBeanItem
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RebateBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RebateCallback(val callback: (ArrayList<RebateBeanItem>) -> Unit) : Callback<Code<RebateBean>> {
    override fun onResponse(call: Call<Code<RebateBean>>, response: Response<Code<RebateBean>>) {
        response.body()?.apply {
            // data is passed where ArrayList<RebateBeanItem> is expected, so RebateBean must be
            // assignable to that type.
            if (code == 1) callback(data) else toast(message)
        }
    }

    override fun onFailure(call: Call<Code<RebateBean>>, t: Throwable) {
        toast(t.message)
    }
}
