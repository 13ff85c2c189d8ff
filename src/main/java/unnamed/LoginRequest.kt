/*
 * Logs in with a user name and password via a signed GET. On code 1 it stores the returned token
 * before calling onDone, and otherwise it shows the message. No wrapper catches failures, so a
 * network or parse error throws out of send.
 */
package unnamed

class LoginRequest(
    private val userName: String,
    private val passwd: String,
    private val invite: String,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.loginUrl)
            .add("user_name", userName)
            .add("passwd", passwd)
            .add("t", ApiClient.time())
            .add("sign", ApiClient.sign(userName, passwd))
            .add("invite", invite)
            .add("member_id", AppConfig.memberId())
            .toParser(LoginCodeToken())
            .await()
            .run {
                if (code == 1) {
                    // A null token skips the save, but onDone still runs.
                    data?.let(AppConfig::saveToken)
                    onDone()
                } else {
                    ApiClient.showMessage(message)
                }
            }
    }
}
