/*
 * Forwards a YouXiKuaiBaoBean to action unless its code is 0, in which case its message is shown;
 * failed calls show the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.YouXiKuaiBaoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class YouXiKuaiBaoCallback(private val action: (YouXiKuaiBaoBean) -> Unit) :
    Callback<YouXiKuaiBaoBean> {
    override fun onFailure(call: Call<YouXiKuaiBaoBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<YouXiKuaiBaoBean>, response: Response<YouXiKuaiBaoBean>) {
        // A null body returns before the code test.
        val bean = response.body() ?: return
        if (bean.code != 0) {
            action(bean)
        } else {
            showToast(bean.message)
        }
    }
}
