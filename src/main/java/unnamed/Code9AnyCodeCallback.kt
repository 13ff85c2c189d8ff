/*
 * Passes every non-null Code9 body to the lambda without checking its status. A null body is
 * dropped, and a failed call only toasts the error message.
 */
package unnamed

import com.tellerel.core.http.bean.Code9
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Code9AnyCodeCallback(private val callback: (Code9) -> Unit) : Callback<Code9> {

    override fun onFailure(call: Call<Code9>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code9>, response: Response<Code9>) {
        response.body()?.run {
            callback.invoke(this)
        }
    }

}
