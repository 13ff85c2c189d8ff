package unnamed

/**
 * The Retrofit base URLs: apiUrl and plainApiUrl are the API address, hostRootUrl the host's
 * root, both as BaseUrlHolder has them.
 */
class BaseUrls {

    fun apiUrl() = BaseUrlHolder.apiUrl

    fun hostRootUrl() = "${BaseUrlHolder.host}/"

    fun plainApiUrl() = BaseUrlHolder.apiUrl

    companion object {
        val instance = BaseUrls()
    }
}
