package unnamed

typealias Base = BaseUrlHolder

/**
 * The server address in use: AppConfig2.BASEURL until AppRequests.fetchToken loads the one the
 * token names.
 */
object BaseUrlHolder {

    var host: String = AppConfig2.BASEURL

    var apiUrl: String = "${AppConfig2.BASEURL}/api/app/v3/"

    /** The host's root, that the account and shop requests' paths start from. */
    val baseUrl: String
        get() = host

    fun baseUrl() = host

    fun rootUrl() = host
}
