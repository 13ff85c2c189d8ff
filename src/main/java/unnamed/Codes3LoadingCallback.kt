/*
 * Closes the DialogUtil loading dialog when the call ends, then gives a code-1 Codes3 body to the
 * lambda or toasts its message.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3LoadingCallback(private val callback: (Codes3) -> Unit) : Callback<Codes3> {

    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        DialogUtil.dismissLoading()
        t.message.showToast()
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        // Runs before the null check, so even a null body closes the dialog.
        DialogUtil.dismissLoading()
        response.body()?.run {
            if (code == 1) {
                callback.invoke(this)
            } else {
                message.showToast()
            }
        }
    }

}
