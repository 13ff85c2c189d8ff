/*
 * Describes a download that can be limited to a start and end index and exposes its OkHttp Call.
 */
package unnamed

import okhttp3.Call

interface RangedDownloadTask {
    fun withRange(startIndex: Long, endIndex: Long, connectLastProgress: Boolean): RangedDownloadTask
    /**
     * 得到okhttp Call实例
     */
    fun getCall(): Call
}
