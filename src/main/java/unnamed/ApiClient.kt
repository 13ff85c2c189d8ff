package unnamed

/**
 * Helpers that the requests share: the time and sign parameters and the error toast.
 */
object ApiClient {

    fun toast(message: String?) = showToast(message)

    fun showToast(message: String?) = message.showToast()

    fun showError(message: String?) = showToast(message)

    fun showMessage(message: String?) = showToast(message)

    /** Seconds since the epoch, sent as t. */
    fun time() = (System.currentTimeMillis() / 1000).toString()

    fun timestamp() = time()

    fun sign(vararg params: String) = HttpHelper.signParams(*params)

    fun httpSign(uid: String) = sign(uid)

    fun hash(text: String) = HttpHelper.md5(text)

    fun encode(value: String) = HttpHelper.encryptAes(value)
}
