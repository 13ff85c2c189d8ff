package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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

    /** The service of the search requests, on the server's host. */
    fun service(): AppService = Retrofit.Builder()
        .baseUrl("${BaseUrlHolder.host}/")
        .client(HttpHelper.getClient())
        .callbackExecutor(HttpHelper.mainExecutor)
    .callbackExecutor(HttpHelper.mainExecutor)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AppService::class.java)
}
