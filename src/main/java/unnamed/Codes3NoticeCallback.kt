/*
 * Passes the whole Codes3 body on when code is 1 and toasts its message for any other code;
 * transport failures are only toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Codes3NoticeCallback(val callback: (Codes3) -> Unit) : Callback<Codes3> {
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        toast(t.message)
    }

    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        // A null body returns without a toast.
        response.body()?.apply {
            if (code == 1) callback(this) else toast(message)
        }
    }

}
