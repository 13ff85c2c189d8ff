/*
 * Passes the data of a Code<NewsTaskBean> to the lambda when code is 1 and toasts message for any
 * other code. Failures toast the throwable's message, and null bodies are skipped.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.NewsTaskBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsTaskCallback(private val callback: (NewsTaskBean) -> Unit) : Callback<Code<NewsTaskBean>> {

    override fun onFailure(call: Call<Code<NewsTaskBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<NewsTaskBean>>, response: Response<Code<NewsTaskBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else {
                message.showToast()
            }
        }

    }

}
