package unnamed

/**
 * The Retrofit base URLs: A and C are the API address, B the host's root, both as
 * BaseUrlHolder has them.
 */
class BaseUrls {

    fun urlA() = BaseUrlHolder.apiUrl

    fun urlB() = "${BaseUrlHolder.host}/"

    fun urlC() = BaseUrlHolder.apiUrl

    companion object {
        val instance = BaseUrls()
    }
}
