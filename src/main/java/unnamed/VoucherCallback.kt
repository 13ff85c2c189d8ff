/*
 * Unwraps a Code<VoucherBean> reply into the ArrayList<VoucherBeanItem> lambda on code 1, and
 * otherwise toasts the message. Both paths dismiss the loading dialog, so this callback pairs with
 * a request started behind one.
 */
package unnamed

import com.tellerel.core.http.bean.VoucherBeanItem
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.VoucherBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherCallback(val callback: (ArrayList<VoucherBeanItem>) -> Unit) : Callback<Code<VoucherBean>> {
    override fun onFailure(call: Call<Code<VoucherBean>>, t: Throwable) {
        toast(t.message)
        DialogUtil.dismissLoading()
    }

    override fun onResponse(call: Call<Code<VoucherBean>>, response: Response<Code<VoucherBean>>) {
        response.body()?.apply {
            if (code == 1) {
                callback(data)
            } else {
                toast(message)
            }
        }
        // Runs after the body check, so the dialog closes for null bodies and for every code.
        DialogUtil.dismissLoading()
    }

}
