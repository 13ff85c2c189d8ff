/*
 * Passes every parsed Codes3 body to the lambda whatever its code, so the caller must check code
 * itself; only transport failures are toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3SilentCallback(val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        response.body()?.apply {
            callback(this)
        }
    }

}
