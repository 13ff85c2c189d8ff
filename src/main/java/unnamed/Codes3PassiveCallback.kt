/*
 * Shows the throwable's message as a toast when the Codes3 call fails. A completed response, with
 * or without a body, produces no toast.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the response code but takes no action on it.
 */

class Codes3PassiveCallback(private val callback: (Codes3) -> Unit) : Callback<Codes3> {

    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        response.body()?.run {
            if (code == 1) {
            }
        }
    }

}
