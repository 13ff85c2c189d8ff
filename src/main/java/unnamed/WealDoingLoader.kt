package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.WealDoing

class WealDoingLoader(private val listener: (ArrayList<WealDoing>) -> Unit) {
    suspend fun load() {
        val result = RxHttp.get("?ct=appflzx&ac=doing")
            .add("uid", SpConsts.uid())
            .add("t", ApiClient.timestamp())
            .add("sign", ApiClient.sign(SpConsts.uid()))
            .add("member_id", SpConsts.sub)
            .toParser(ResultType())
            .await()
        if (result.code == 1) {
            listener.invoke(result.data)
        } else {
            ApiClient.showError(result.message)
        }
    }

    private class ResultType : SimpleParser<Code<ArrayList<WealDoing>>>()
}
