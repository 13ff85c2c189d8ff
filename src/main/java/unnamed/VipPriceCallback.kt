/*
 * Unwraps a Code<VipPriceBean> reply and, on code 1, hands data to a lambda expecting
 * ArrayList<VipPriceBeanItem>; only transport failures are toasted.
 */
package unnamed

import com.tellerel.core.http.bean.VipPriceBeanItem
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.VipPriceBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VipPriceCallback(val callback: (ArrayList<VipPriceBeanItem>) -> Unit) : Callback<Code<VipPriceBean>> {
    override fun onFailure(call: Call<Code<VipPriceBean>>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<Code<VipPriceBean>>, response: Response<Code<VipPriceBean>>) {
        response.body()?.apply {
            // Other codes, like a null body, are dropped with no toast, so the caller gets no
            // signal.
            if (code == 1) {
                callback(data)
            }
        }
    }
}
