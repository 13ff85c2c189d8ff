// Stand-in for the RxHttp library (its RxHttp request builder, which the library's annotation
// processor generates into the app's own package, and its SimpleParser): only the members the app
// calls. Requests go through OkHttp; a URL that is not absolute is joined to the app's default
// domain, BaseUrlHolder.apiUrl, as RxHttp's @DefaultDomain does.
package unnamed

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Parses a response body into the type argument that a subclass fixes. */
open class SimpleParser<T> {
    private val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    open fun onParse(body: String): T = Gson().fromJson(body, type)
}

/** RxHttp's Parser: reads a whole response into [T]. */
interface ResponseParser<T> {
    fun parse(response: okhttp3.Response): T
}

/** RxHttp's toParser in its static form, a request and the parser of its answer. */
object RxHttpParser {
    fun <T> parse(request: RxHttp, parser: SimpleParser<T>): IAwait<T> = request.toParser(parser)
}

/** A request that is sent when awaited. */
interface IAwait<T> {
    suspend fun await(): T
}

/** The same request, answering [map] of the failure instead of throwing it. */
fun <T> IAwait<T>.onErrorReturn(map: (Throwable) -> T): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = try {
        this@onErrorReturn.await()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        map(e)
    }
}

class RxHttp private constructor(private val url: String, private val post: Boolean) {
    private val params = ArrayList<Pair<String, String>>()
    private val parts = ArrayList<Triple<String, String, ByteArray>>()

    fun add(key: String, value: Any?) = apply { params.add(key to value.toString()) }

    fun addPart(context: Context, key: String, uri: Uri) = apply {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        parts.add(Triple(key, uri.lastPathSegment ?: key, bytes))
    }

    /** The stand-in sends the body in one piece, so no progress is reported. */
    fun upload(scope: CoroutineScope, progress: (Int) -> Unit) = this

    fun <T> toParser(parser: SimpleParser<T>): IAwait<T> = object : IAwait<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) { parser.onParse(execute()) }
    }

    /** The answer parsed as [T]. */
    inline fun <reified T> toClass(): IAwait<T> = toType(object : com.google.gson.reflect.TypeToken<T>() {}.type)

    inline fun <reified T> toCall(): IAwait<T> = toClass()

    fun <T> toType(type: Type): IAwait<T> = object : IAwait<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) { Gson().fromJson<T>(execute(), type) }
    }

    suspend inline fun <reified T> await(): T = toClass<T>().await()

    suspend fun awaitString(): String = withContext(Dispatchers.IO) { execute() }

    private fun execute(): String {
        val full = if (url.startsWith("http")) url else BaseUrlHolder.apiUrl + url
        val request = if (post) {
            val body = if (parts.isEmpty()) {
                FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { addFormDataPart(it.first, it.second) }
                    parts.forEach {
                        addFormDataPart(it.first, it.second, it.third.toRequestBody("application/octet-stream".toMediaType()))
                    }
                }.build()
            }
            Request.Builder().url(full).post(body).build()
        } else {
            val httpUrl = full.toHttpUrl().newBuilder()
            params.forEach { httpUrl.addQueryParameter(it.first, it.second) }
            Request.Builder().url(httpUrl.build()).get().build()
        }
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} $full")
            return response.body!!.string()
        }
    }

    companion object {
        private val client = OkHttpClient()

        fun get(url: String) = RxHttp(url, false)

        fun postForm(url: String) = RxHttp(url, true)
    }
}
