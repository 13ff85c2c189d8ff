package unnamed

/**
 * The API address that the loaders build their URLs on.
 */
object HostConfig {

    val BASEURL: String
        get() = BaseUrlHolder.apiUrl

    val endpoint = Endpoint()

    /** The server's root, that some requests' paths start from. */
    val BASE = BaseUrlHolder

    class Endpoint {
        fun get() = BASEURL
    }
}
