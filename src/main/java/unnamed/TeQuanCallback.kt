/*
 * Gives any non-null TeQuanBean body straight to the lambda without checking a code. A null body
 * is dropped, and failures toast the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.TeQuanBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取特权信息
 */

class TeQuanCallback(private val callback: (TeQuanBean) -> Unit) : Callback<TeQuanBean> {
    override fun onFailure(call: Call<TeQuanBean>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<TeQuanBean>, response: Response<TeQuanBean>) {
        response.body()?.let { callback.invoke(it) }
    }
}
