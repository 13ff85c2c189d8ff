/*
 * Loads home-screen data from ApiEndpoint.homeUrl and picks the content with the type parameter: 0
 * for a news page, 1 for the V3 data, or a type the caller gives. Each method launches its own
 * RxLifeScope coroutine, builds a GET request and awaits the decoded result. On code 1 it passes
 * the data to the listener; on any other code it shows the server message through ApiClient.
 * Results arrive asynchronously, so the methods return nothing.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.HomeOthers
import com.gushenge.core.beans.HomeV3
import com.gushenge.core.beans.News
import com.rxlife.coroutine.RxLifeScope

/**
 * 负责首页相关数据的加载与回调。
 */
object HomeDataLoader {
    fun loadNews(
        page: Int,
        classId: Int,
        listener: (ArrayList<News>, Int, Int) -> Unit
    ) {
        RxLifeScope().launch {
            // The news and V3 requests carry uid, a timestamp and a sign built from uid; the
            // HomeOthers request sends none of these.
            val call = RxHttp.get(ApiEndpoint.homeUrl)
                .add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(SpConsts.uid))
                .add("type", 0)
                .add("classid", classId)
                .add("p", page)
                .add("member_id", SpConsts.memberId)
                .toCall<Codes<News>>()

            // This await has no Safe wrapper, so a failed request throws here instead of becoming
            // a code-0 result.
            val codes = call.await()
            if (codes.code == 1) {
                listener.invoke(codes.data, codes.p, codes.max_p)
            } else {
                ApiClient.showMessage(codes.message)
            }
        }
    }

    fun loadHomeOthers(
        page: Int,
        type: Int,
        listener: (HomeOthers) -> Unit
    ) {
        RxLifeScope().launch {
            // The wrapper turns a thrown failure into code 0 with the exception text, which then
            // reaches showMessage.
            val call = SafeHomeOthersCall(
                RxHttp.get(ApiEndpoint.homeUrl)
                    .add("type", type)
                    .add("member_id", SpConsts.memberId)
                    .add("p", page)
                    .toCall<Code<HomeOthers>>()
            )

            val code = call.await()
            if (code.code == 1) {
                // If data is null, the listener is skipped and no message is shown.
                code.data?.let { listener.invoke(it) }
            } else {
                ApiClient.showMessage(code.message)
            }
        }
    }

    fun loadHomeV3(listener: (HomeV3) -> Unit) {
        RxLifeScope().launch {
            val call = SafeHomeV3Call(
                RxHttp.get(ApiEndpoint.homeUrl)
                    .add("uid", SpConsts.uid)
                    .add("t", ApiClient.timestamp())
                    .add("sign", ApiClient.sign(SpConsts.uid))
                    .add("type", 1)
                    .add("member_id", SpConsts.memberId)
                    .toCall<Code<HomeV3>>()
            )

            val code = call.await()
            if (code.code == 1) {
                code.data?.let { listener.invoke(it) }
            } else {
                ApiClient.showMessage(code.message)
            }
        }
    }
}
