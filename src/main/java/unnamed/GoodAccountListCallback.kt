/*
 * Unwraps a CodeCommonList of GoodAccount entries and gives only its data list to the callback.
 * There is no code check, so the caller never sees the wrapper's status or message.
 */
package unnamed

import com.tellerel.core.http.bean.CodeCommonList
import com.tellerel.core.http.bean.GoodAccount
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodAccountListCallback (private val callback: (ArrayList<GoodAccount>) -> Unit) : Callback<CodeCommonList<GoodAccount>> {
    override fun onFailure(call: Call<CodeCommonList<GoodAccount>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<CodeCommonList<GoodAccount>>, response: Response<CodeCommonList<GoodAccount>>) {
        val body = response.body()
        body ?: return
        callback(body.data)
    }
}
