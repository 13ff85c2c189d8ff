/*
 * Hands any non-null ArrayList<String> body to the lambda, with no status field to check. A failed
 * call toasts the throwable's message.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 字符串列表
 */

class StringListCallback(private val callback: (ArrayList<String>) -> Unit) : Callback<ArrayList<String>> {
    override fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<ArrayList<String>>, response: Response<ArrayList<String>>) {
        response.body()?.let { callback.invoke(it) }
    }
}
