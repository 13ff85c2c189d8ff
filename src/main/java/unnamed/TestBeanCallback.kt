/*
 * Records in AppConfig2.FIRST_CHECK_OPEN whether body.result.data is the string "1", before
 * calling back, so the callback already sees the updated flag. Request failures are ignored.
 */
package unnamed

import com.tellerel.core.activities.kezi.DataBean.TestBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestBeanCallback (private val callback: (TestBean) -> Unit) : Callback<TestBean> {

    override fun onResponse(call: Call<TestBean>, response: Response<TestBean>) {
        val body = response.body()
        body ?: return
        AppConfig2.FIRST_CHECK_OPEN = body.result.data == "1"
        callback(body)
    }

    override fun onFailure(call: Call<TestBean>, t: Throwable) {
    }
}
