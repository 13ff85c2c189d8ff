package unnamed

import com.gushenge.core.beans.Code

class UnbindSmallAccountRequest(private val smallId: String, private val listener: () -> Unit) {
    suspend fun load() {
        val result = RxHttp.get("?ct=app&ac=xiaohao_unbind")
            .add("uid", SpConsts.uid())
            .add("t", ApiClient.timestamp())
            .add("sign", ApiClient.sign(SpConsts.uid()))
            .add("id", smallId)
            .add("member_id", SpConsts.sub)
            .toParser(ResultType())
            .await()
        if (result.code == 1) {
            listener.invoke()
        } else {
            ApiClient.showError(result.message)
        }
    }

    private class ResultType : SimpleParser<Code<String>>()
}
