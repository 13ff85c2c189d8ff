/*
 * Takes no callback and only reports errors: a Codes3 reply with any code other than 1 has its
 * message toasted, while code 1 is ignored.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3NonOneCallback (   ) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        val body = response.body()
        body ?: return
        if (body.code != 1) {
            showToast(body.message)
        }
    }
}
