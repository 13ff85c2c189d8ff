/*
 * Routes a Code9 reply to onSuccess when its string code is "1", and otherwise to the optional
 * onError with the data text; transport failures also reach onError.
 */
package unnamed

import com.tellerel.core.http.bean.Code9
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Code9Callback(
        private val onError: ((String?) -> Unit)?, private val onSuccess: (Code9) -> Unit
) : Callback<Code9> {
    override fun onFailure(call: Call<Code9>, t: Throwable) {
        toast(t.message)
        onError?.invoke(t.message)
    }

    override fun onResponse(call: Call<Code9>, response: Response<Code9>) {
        response.body()?.apply {
            // Shows data for every parsed body, success or not, before branching.
            toast(data)
            if (code == "1") onSuccess(this)
            else onError?.invoke(data)
        }
    }

}
