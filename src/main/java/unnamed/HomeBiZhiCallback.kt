/*
 * Calls action with a HomeBiZhiBean on a failed call and on every non-null body: the body itself
 * when its code is nonzero, or a fresh bean whose data is emptyDataList() when the call fails or
 * the code is 0.
 */
package unnamed

import com.tellerel.core.http.bean.HomeBiZhiBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBiZhiCallback(private val action: (HomeBiZhiBean) -> Unit) :
    Callback<HomeBiZhiBean> {
    override fun onFailure(call: Call<HomeBiZhiBean>, t: Throwable) {
        showToast(t.message)
        // The caller receives a bean with empty data instead of no call at all, so it hears about
        // the failure too.
        action(HomeBiZhiBean().apply {
            data = emptyDataList()
        })
    }

    override fun onResponse(call: Call<HomeBiZhiBean>, response: Response<HomeBiZhiBean>) {
        val body = response.body() ?: return
        // Any nonzero code, such as 1 or -1, counts as success; only 0 falls back to empty data.
        if (body.code != 0) {
            action(body)
        } else {
            showToast(body.message)
            action(HomeBiZhiBean().apply {
                data = emptyDataList()
            })
        }
    }
}
