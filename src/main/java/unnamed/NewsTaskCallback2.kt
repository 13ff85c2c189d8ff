/*
 * Retrofit callback that unwraps a Code envelope: an integer code of 1 hands its data to handler,
 * any other code passes message to showToast, and a null body triggers neither.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.NewsTaskBean
import retrofit2.Call
import retrofit2.Response

class NewsTaskCallback2(val handler: (NewsTaskBean) -> Unit): retrofit2.Callback<Code<NewsTaskBean>> {
    override fun onFailure(call: Call<Code<NewsTaskBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(
        call: Call<Code<NewsTaskBean>>,
        response: Response<Code<NewsTaskBean>>
    ) {
        response.body()?.run {
            if (code==1){
                handler(data)
            }else{
                showToast(message)
            }
        }
    }
}
