package unnamed

import android.app.Activity
import android.content.Context

/**
 * Signs in with the account that a game handed over (its user name and password), so the app
 * and the game use the same account.
 */
object LocalAccountHelper {
    fun syncAccount(
        context: Context,
        activity: Activity,
        username: String,
        nickname: String,
        avatar: String,
        pwd: String,
        done: () -> Unit
    ) {
        UserRepositoryImpl.login(username, pwd, object : ApiListener {
            override fun onComplete() {
                UserSession.account = username
                UserSession.password = pwd
                done()
            }

            override fun onError(message: String) {
                showToast(message)
            }
        })
    }
}

/** The same sign-in, when another account is signed in now: the game's account replaces it. */
typealias RemoteAccountHelper = LocalAccountHelper
