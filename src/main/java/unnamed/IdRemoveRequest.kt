/*
 * Sends a signed GET to the remove endpoint for an integer id. SafeRemoveCodeCall turns any thrown
 * failure into code 0, so send ends by calling onDone or showing a message.
 */
package unnamed

class IdRemoveRequest(
    private val id: Int,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.removeUrl)
            .add("uid", AppConfig.uid())
            .add("t", ApiClient.time())
            .add("id", id)
            .add("sign", ApiClient.sign(AppConfig.uid()))
            .add("Version", "3.0")
            .add("member_id", AppConfig.memberId())
            .toParser(RemoveCodeToken())
            .let(::SafeRemoveCodeCall)
            .await()
            .run {
                // Only code 1 counts as success, and the exception text from the wrapper is shown
                // here too.
                if (code == 1) onDone() else ApiClient.showMessage(message)
            }
    }
}
