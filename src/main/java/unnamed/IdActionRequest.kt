/*
 * Sends one signed GET to the action endpoint for a string id. It reports the result through
 * onDone or a shown message. An inline wrapper turns other failures into a code 0 result, so send
 * returns normally after network or parse errors.
 */
package unnamed

import com.gushenge.core.beans.Code
import kotlinx.coroutines.CancellationException

class IdActionRequest(
    private val id: String,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.actionUrl)
            .add("uid", AppConfig.uid())
            .add("t", ApiClient.time())
            .add("sign", ApiClient.sign(AppConfig.uid()))
            .add("id", id)
            .add("member_id", AppConfig.memberId())
            .toParser(object : SimpleParser<Code<String>>() {})
            .let { call ->
                object : IAwait<Code<String>> {
                    override suspend fun await(): Code<String> = try {
                        call.await()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops rather than
                        // showing the exception text as a message.
                        throw e
                    } catch (e: Throwable) {
                        Code(code = 0, data = "", message = e.toString())
                    }
                }
            }
            .await()
            .run {
                if (code == 1) onDone() else ApiClient.showMessage(message)
            }
    }
}
