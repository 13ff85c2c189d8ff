/*
 * Parser for coroutine use: the blocking parse always throws, so callers must use the suspending
 * onSuspendParse.
 */
package unnamed

import java.io.IOException
import okhttp3.Response

/**
 * 支持协程挂起函数解析
 *
 * Support for suspend function parsing
 *
 */
abstract class SuspendResponseParser<T> : ResponseParser<T> {
    override fun parse(response: Response): T {
        throw UnsupportedOperationException("Should be call onSuspendParse fun")
    }

    @Throws(IOException::class)
    abstract suspend fun onSuspendParse(response: Response): T?
}
