package unnamed

/**
 * The API address that the loaders build their URLs on.
 */
object HostConfig {

    val BASEURL: String
        get() = BaseUrlHolder.apiUrl

    val endpoint = Endpoint()

    class Endpoint {
        fun get() = BASEURL
    }
}
