/*
 * Keeps app-wide settings as properties of one singleton, each backed by a PrefDelegate with a key
 * string and a default value. The typealias lets callers use either AppConfig or AppConfig2. The
 * user id, member id and token are not stored here; the functions below pass them on to
 * UserSession and SpConsts.
 */
package unnamed

typealias AppConfig = AppConfig2

/**
 * 配置信息
 */
object AppConfig2 {

    /** 请求地址*/
    var BASEURL by PrefDelegate("16", "http://api.gamehub.example")

    /** 取 token 的地址 */
    var TOKEN_URL by PrefDelegate("TOKEN_URL", "https://work.example/api/token.php")

    /** 登录验证Key */
    var LOGIN_KEY by PrefDelegate("3", "")

    /**
     * Uses the same key "16" and the same default as BASEURL.
     */
    var BASEURLV3 by PrefDelegate("16", "http://api.gamehub.example")

    var USER_DJQ_NUM by PrefDelegate("USER_DJQ_NUM", "0")

    var DINGXIANG_NEW by PrefDelegate("DINGXIANG_NEW", false)

    var IPPROV by PrefDelegate("IPPROV", "")

    var IPCITY by PrefDelegate("IPCITY", "")

    var FIRST_START_APP by PrefDelegate("FIRST_START_APP", true)

    var FIRST_CHECK_OPEN by PrefDelegate("FIRST_CHECK_OPEN", false)

    var ANDROID_ID by PrefDelegate("8", "")

    var OAID by PrefDelegate("OAID", "")

    var HOST_ADDRESS by PrefDelegate("HOST_ADDRESS", "")

    var PHONE_MODEL by PrefDelegate("PHONE_MODEL", "")

    var MAC_ADDRESS by PrefDelegate("MAC_ADDRESS", "")

    var CHANNEL by PrefDelegate("CHANNEL","")

    var PRIVACY by PrefDelegate("privacy","https://m.gamesite.example/privacy")

    var AGREEMENT by PrefDelegate("agreement","https://m.gamesite.example/agreement")

    var DID by PrefDelegate("DID","")

    fun uid() = UserSession.uid()

    fun memberId() = SpConsts.memberId

    fun saveToken(token: String) {
        // Writes the token to UserSession, not to a PrefDelegate in this object.
        UserSession.token = token
    }

    /**
     * Both current and instance return this same object, for callers that expect an accessor.
     */
    val current: AppConfig2
        get() = this

    val instance: AppConfig2
        get() = this

    /** Whether the user accepted the agreement and privacy policy (the consent dialog). */
    private var PACT_ACCEPTED by PrefDelegate("PACT_ACCEPTED", false)

    /**
     * The consent flag is private, so it is read and written only through these two functions.
     */
    fun isPactAccepted() = PACT_ACCEPTED

    fun setPactAccepted(accepted: Boolean) {
        PACT_ACCEPTED = accepted
    }

    /** The key that the account requests' signatures end with. */
    fun signKey() = LOGIN_KEY
}
