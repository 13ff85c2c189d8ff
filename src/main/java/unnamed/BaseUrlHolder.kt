package unnamed

/**
 * The server address in use: AppConfig2.BASEURL until AppRequests.fetchToken loads the one the
 * token names.
 */
object BaseUrlHolder {

    var host: String = AppConfig2.BASEURL

    var apiUrl: String = "${AppConfig2.BASEURL}/api/app/v3/"
}
