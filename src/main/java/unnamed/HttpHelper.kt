/*
 * Builds Retrofit services and holds request helpers. All three service factories share one
 * OkHttpClient and post callbacks to the main thread. Text can be AES-encrypted into a Base64 form
 * and decrypted back. Device and OAID identifiers are kept here, and signParams folds the current
 * oaid into an MD5 signature, so fetchOaid or setOaid must run before signing if the OAID is to
 * count.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

object HttpHelper {

/** Retrofit's callbacks run on the main thread, as on Android. */
val mainExecutor = Executor { Handler(Looper.getMainLooper()).post(it) }

/**
 * Shared by every service factory and returned by getClient, so the 60-second connect, read and
 * write timeouts and connection retry apply to all services.
 */
private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

/**
 * Returns a service whose RxJava calls subscribe on the io scheduler; it differs from
 * createRxApiAlternate only in base URL.
 */
fun createRxApi(): GameApiService {
    return Retrofit.Builder()
            .baseUrl(BaseUrls.instance.apiUrl())
            .client(client)
            .callbackExecutor(mainExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(GameApiService::class.java)
}

fun createRxApiAlternate(): GameApiService {
    return Retrofit.Builder()
            .baseUrl(BaseUrls.instance.hostRootUrl())
            .client(client)
            .callbackExecutor(mainExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(GameApiService::class.java)
}

/**
 * No call adapter factory is added, so this service's methods must return Retrofit Call types
 * rather than RxJava types.
 */
fun createPlainApi(): GameApiService {
    return Retrofit.Builder()
            .baseUrl(BaseUrls.instance.plainApiUrl())
            .client(client)
            .callbackExecutor(mainExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GameApiService::class.java)
}

/**
 * Encrypts UTF-8 text with AES and PKCS5 padding, Base64-encodes it without line breaks, and swaps
 * each '+' for '_'; decryptAes reverses that swap, so the two must change together.
 */
@Throws(Exception::class)
fun encryptAes(sSrc: String): String {
    val raw = "YOUR_AES_KEY_16B".toByteArray(Charset.forName("utf-8"))
    val skeySpec = SecretKeySpec(raw, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
    val encrypted = cipher.doFinal(sSrc.toByteArray(Charset.forName("utf-8")))
    val flags = Base64.DEFAULT or Base64.NO_WRAP
    return Base64.encodeToString(encrypted, flags).replace("+", "_")
}

@Throws(Exception::class)
fun decryptAes(sSrc: String): String {
    // Reverses encryptAes: '_' back to '+', Base64-decode, then AES-decrypt with the same key
    // bytes; malformed Base64 or bad padding throws.
    val encrypted = Base64.decode(sSrc.replace("_", "+"), Base64.DEFAULT or Base64.NO_WRAP)
    val raw = "YOUR_AES_KEY_16B".toByteArray(Charset.forName("utf-8"))
    val skeySpec = SecretKeySpec(raw, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, skeySpec)
    val original = cipher.doFinal(encrypted)
    return String(original, Charset.forName("utf-8"))
}

fun getClient(): OkHttpClient {
    return client
}

/**
 * Starts empty and is appended to every signature by signParams, so signatures change once
 * fetchOaid or setOaid sets it.
 */
private var oaid = ""
private var randomId by PrefDelegate("device_id", "")
/**
 * Prefers ANDROID_ID; when that is empty, it falls back to a random UUID generated once and kept
 * in randomId, which PrefDelegate backs under the key device_id.
 */
fun getDeviceId(context: Context): String {
    var uniqueId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    if (TextUtils.isEmpty(uniqueId)) {
        if (randomId.isEmpty()) randomId = UUID.randomUUID().toString()
        uniqueId = randomId
    }
    return uniqueId
}

fun fetchOaid(): String {
    // Stores the fetch result's text; if fetch returns null, this stores the string "null".
    oaid = OaidProvider.instance.fetch().toString()
    return oaid
}

fun getOaid(): String {
    return oaid
}

fun setOaid(value: String) {
    oaid = value
}

/**
 * Joins the arguments in order, then appends oaid and AppConfig2.LOGIN_KEY and hashes the result.
 * For example, signParams("a", "b") hashes "ab" + oaid + LOGIN_KEY, so argument order matters.
 */
fun signParams(vararg string: String): String {
    var builder = ""
    for (param in string) {
        builder += param
    }
    builder += oaid
    builder += AppConfig2.LOGIN_KEY
    return unnamed.md5(builder)
}

/**
 * Returns the 32-character lowercase hex MD5 of the string's bytes in the default charset, or an
 * empty string if MD5 is unavailable.
 */
fun md5(string: String): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        md.update(string.toByteArray())
        val b = md.digest()
        var i: Int
        val buf = StringBuffer()
        for (offset in b.indices) {
            i = b[offset].toInt()
            // Kotlin bytes are signed, so negatives are shifted into 0..255: -1 becomes 255 and
            // prints as "ff".
            if (i < 0) i += 256
            // Pads single hex digits: 10 prints as "0a", so each byte takes two characters.
            if (i < 16) buf.append("0")
            buf.append(Integer.toHexString(i))
        }
        return buf.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}
}
