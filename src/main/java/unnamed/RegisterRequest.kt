/*
 * Registers a phone account with a password, session id and verification code, using a GET that
 * carries no timestamp or signature. On code 1 it saves the returned token and calls onDone.
 * Errors throw out of send.
 */
package unnamed

class RegisterRequest(
    private val phone: String,
    private val passwd: String,
    private val sessionId: String,
    private val verifyCode: String,
    private val invite: String,
    private val onDone: () -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.registerUrl)
            .add("phone", phone)
            .add("passwd", passwd)
            .add("sessionid", sessionId)
            .add("code", verifyCode)
            .add("invite", invite)
            .add("member_id", AppConfig.memberId())
            .toParser(RegisterCodeToken())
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
