/*
 * Sends a signed GET to the assets URL with uid, timestamp, sign, Version "3.0" and member_id, and
 * parses the reply as Code<MyAssets>. A code of 1 passes the data to the callback; any other code
 * shows the reply's message. Nothing wraps await, so a failed request throws out of load to the
 * caller.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.MyAssets

class AssetsLoader(private val callback: (MyAssets) -> Unit) {
    suspend fun load() {
        CodeAssetsType()
                .let {
                    RxHttp
                            .get(GlobalConsts.assetsUrl())
                            .add("uid",SpConsts.uid())
                            .add("t",ApiClient.timestamp())
                            .add("sign",ApiClient.sign(SpConsts.uid()))
                            .add("Version","3.0")
                            .add("member_id",SpConsts.memberId)
                            .let { request -> request.toParser(it) }
                            .await()
                            .also { result->
                                if (result.code==1){
                                    // With code 1 but null data, neither the callback nor
                                    // showError runs.
                                    result.data?.let { data ->
                                        callback.invoke(data)
                                    }
                                }else{
                                    ApiClient.showError(result.message)
                                }
                            }
                }
    }
    /**
     * This empty subclass fixes the type argument to Code<MyAssets> for toParser.
     */
    private class CodeAssetsType : SimpleParser<Code<MyAssets>>()
}
