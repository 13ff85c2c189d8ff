package unnamed

import android.app.Activity

class GoldListLoader(private val page:Int,private val activity: Activity, private val listener:(Int, Int, ArrayList<*>) -> Unit) {
    /**
     * Unlike the guarded loaders, a failed request throws out of load. The listener then never
     * runs. The result is delivered on the UI thread.
     */
    suspend fun load() {
        GoldDetailPageType()
                .let {
                    RxHttp
                            .get("${HostConfig.BASEURL}?ct=napp&ac=goldlist")
                            .add("uid",SpConsts.uid())
                            .add("p",page)
                            .let { request -> wj4.Z(request, it) }
                            .e()
                    .also { result->
                        activity.runOnUiThread(GoldDetailPageDelivery(result,listener))
                     }
                }
    }
}
