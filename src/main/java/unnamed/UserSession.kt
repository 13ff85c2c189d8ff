package unnamed

/**
 * The signed-in user and the app's session values, kept in the shared preferences.
 */
object UserSession {

    val instance: UserSession
        get() = this

    val current: UserSession
        get() = this

    var token by PrefDelegate("token", "")

    /** The login's answer, the token, is the user's id that the requests send as uid. */
    private val uidPref get() = token

    var account by PrefDelegate("account", "")

    var password by PrefDelegate("password", "")

    var loginKey: String
        get() = AppConfig2.LOGIN_KEY
        set(value) {
            AppConfig2.LOGIN_KEY = value
        }

    /** The game that the detail screens show. */
    private var gidPref by PrefDelegate("gid", "")

    /** The channel id; "0" until it is synced. */
    val coid: String
        get() = coidPref

    private var coidPref by PrefDelegate("coid", "0")

    private var indexTop by PrefDelegate("index_top", "")
    private var oneLogin by PrefDelegate("onelogin", "")
    private var qqLogin by PrefDelegate("qqlogin", "")
    private var wxLogin by PrefDelegate("wxlogin", "")

    fun getUid() = uidPref

    fun uid() = uidPref

    fun token() = token

    fun saveToken(value: String) {
        token = value
    }

    fun userId() = uidPref

    /** The device id (OAID) that the requests send. */
    fun deviceId() = fetchDeviceId()

    /** Signs the user out: the token becomes [token] (empty) and the login key is dropped. */
    fun clearUserSession(token: String) {
        this.token = token
        loginKey = ""
    }

    var pushToken by PrefDelegate("pushToken", "")
        private set

    fun pushToken() = pushToken

    fun memberId() = SpConsts.memberId

    fun getUserName() = account

    fun getGid() = gidPref

    val gid: String
        @JvmName("gidValue") get() = gidPref

    fun gameId() = gidPref

    fun setGameId(id: String) {
        gidPref = id
    }

    fun setGid(id: String) = setGameId(id)

    fun saveGid(id: String) = setGameId(id)

    /** The status-bar colour that the search screen asks for; -1 is white. */
    private var barColorPref by PrefDelegate("barColor", 0)

    fun setBarColor(color: Int) {
        barColorPref = color
    }

    fun coid() = coidPref.toIntOrNull() ?: 0

    fun setCoid(value: String) {
        coidPref = value
    }

    fun saveIndexTop(value: String) {
        indexTop = value
    }

    fun saveOneLogin(value: String) {
        oneLogin = value
    }

    fun saveQqLogin(value: String) {
        qqLogin = value
    }

    fun saveWxLogin(value: String) {
        wxLogin = value
    }

    /** The values are read from the preferences on each use, so there is nothing to reload. */
    fun refresh() {
    }

    /** The session, under the name that the channel launcher reads it by. */
    val UserPrefs: UserSession
        get() = this

    /** The city that the channel check sends. */
    fun setCity(city: String) {
        AppConfig2.IPCITY = city
    }

    /** Whether the channel chose the open-server main screen. */
    private var openPref by PrefDelegate("open", false)

    fun setOpen(value: Boolean) {
        openPref = value
    }
}
