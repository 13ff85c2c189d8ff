/*
 * Sends a signed GET for a string id to the small game list endpoint, parsed as
 * Codes<SmallAccountGame>. The list is not passed on. Only code 1 triggers onDone, and failures
 * throw out of send.
 */
package unnamed

class SmallGameListRequest(
    private val id: String,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.smallGameListUrl)
            .add("uid", AppConfig.uid())
            .add("t", ApiClient.time())
            .add("sign", ApiClient.sign(AppConfig.uid()))
            .add("id", id)
            .add("member_id", AppConfig.memberId())
            .add("Version", "3.0")
            .toParser(SmallGameListToken())
            .await()
            .run {
                if (code == 1) onDone() else ApiClient.showMessage(message)
            }
    }
}
