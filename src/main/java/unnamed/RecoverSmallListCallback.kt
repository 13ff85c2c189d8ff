/*
 * Hands the whole Code wrapper around RecoverSmallList to the callback with no code check, so the
 * caller must inspect code, message and data itself. Transport failures are toasted.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RecoverSmallList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecoverSmallListCallback (private val callback: (Code<RecoverSmallList>) -> Unit) : Callback<Code<RecoverSmallList>> {
    override fun onFailure(call: Call<Code<RecoverSmallList>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<RecoverSmallList>>, response: Response<Code<RecoverSmallList>>) {
        val body = response.body()
        body ?: return
        callback(body)
    }
}
