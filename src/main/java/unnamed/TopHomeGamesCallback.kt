/*
 * Retrofit callback that treats code 0 as the only error, shown through showToast(msg); a null
 * code or any other value passes the whole bean to handler.
 */
package unnamed

import com.tellerel.core.http.bean.TopHomeGamesBean
import retrofit2.Call
import retrofit2.Response

class TopHomeGamesCallback(val handler: (TopHomeGamesBean) -> Unit): retrofit2.Callback<TopHomeGamesBean>{
    override fun onFailure(call: Call<TopHomeGamesBean>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<TopHomeGamesBean>, response: Response<TopHomeGamesBean>) {
        response.body()?.run {
            if (code==null||code!=0){
                handler(this)
            }else{
                showToast(msg)
            }
        }
    }
}
