/*
 * Fetches one page of gold detail records using only uid and page, with no timestamp or sign. It
 * then runs GoldDetailPageDelivery, built from the parsed result and the listener, on the
 * activity's UI thread.
 */
package unnamed

import com.gushenge.core.beans.GoldDetail
import android.app.Activity

class GoldListLoader(private val page:Int,private val activity: Activity, private val listener: (ArrayList<GoldDetail>?, Int, Int) -> Unit) {
    suspend fun load() {
        GoldDetailPageType()
                .let {
                    // Nothing wraps await, so a failed request throws from load and nothing is
                    // delivered.
                    RxHttp
                            .get("${HostConfig.BASEURL}?ct=napp&ac=goldlist")
                            .add("uid",SpConsts.uid())
                            .add("p",page)
                            .let { request -> request.toParser(it) }
                            .await()
                    .also { result->
                        activity.runOnUiThread(GoldDetailPageDelivery(result,listener))
                     }
                }
    }
}
