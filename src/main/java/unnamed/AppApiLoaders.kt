/*
 * Builds the signed GET requests of the account and welfare screens. Each loader class pairs a
 * parser subclass, which names the Code type it expects, with a URL, and hands signedRequest its
 * listener. load is a suspend function, so callers must call it from a coroutine, and no request
 * is sent until they do.
 */
package unnamed

import android.content.Context
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Nav
import com.gushenge.core.beans.TaskTop
import com.gushenge.core.beans.UserCenter
import com.gushenge.core.beans.WealDoing

// The AppApi requests that carry the user's signed uid: each passes the data of a code-1 answer on
// and shows the message of any other.

private suspend fun <T> signedRequest(url: String, parser: SimpleParser<Code<T>>, vararg extra: Pair<String, Any>, onData: (T) -> Unit) {
    // Every request gets uid, the time, a sign computed from the uid alone, and member_id, before
    // any extra parameters.
    val request = RxHttp.get(url)
        .add("uid", SpConsts.uid())
        .add("t", ApiClient.timestamp())
        .add("sign", ApiClient.sign(SpConsts.uid()))
        .add("member_id", SpConsts.memberId)
    // Extra pairs come after the shared four, e.g. the unbind request's id=smallId.
    extra.forEach { request.add(it.first, it.second) }
    // await suspends until the answer is parsed into Code<T>.
    val result = request.toParser(parser).await()
    // Only code 1 counts as success; any other code shows the server's message, and the listener
    // is not called.
    if (result.code == 1) onData(result.data) else ApiClient.showError(result.message)
}

class UnbindSmallAccountRequest(private val smallId: String, private val listener: () -> Unit) {
    /**
     * Each loader declares its own parser subclass that names the Code type it reads.
     */
    private class ResultType : SimpleParser<Code<String>>()

    suspend fun load() = signedRequest("?ct=app&ac=xiaohao_unbind", ResultType(), "id" to smallId) { listener() }
}

class TaskTopLoader(private val context: Context, private val listener: (TaskTop?) -> Unit) {
    private class ResultType : SimpleParser<Code<TaskTop>>()

    suspend fun load() = signedRequest(ApiEndpoints.taskList, ResultType(), onData = listener)
}

class UserCenterLoader(private val listener: (UserCenter) -> Unit) {
    private class ResultType : SimpleParser<Code<UserCenter>>()

    suspend fun load() = signedRequest(ApiEndpoints.account, ResultType(), onData = listener)
}

class NavLoader(private val listener: (ArrayList<Nav>) -> Unit) {
    private class ResultType : SimpleParser<Code<ArrayList<Nav>>>()

    suspend fun load() = signedRequest("?ct=app&ac=nav", ResultType(), onData = listener)
}

class WealDoingLoader(private val listener: (ArrayList<WealDoing>) -> Unit) {
    private class ResultType : SimpleParser<Code<ArrayList<WealDoing>>>()

    suspend fun load() = signedRequest("?ct=appflzx&ac=doing", ResultType(), onData = listener)
}
