/*
 * Copies an OkHttp response body into an output stream while sending ProgressInfo updates to a
 * listener. copyWithProgress only forwards to the private worker. Counts are offset by the start
 * of the range info from ResponseUtil, so a resumed transfer reports overall progress.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 复制响应体并跟踪进度
 */
@Throws(IOException::class)
fun copyWithProgress(
    response: Response,
    body: ResponseBody,
    stream: OutputStream,
    listener: ProgressListener,
) {
    copyBodyWithProgress(response, body, stream, listener)
}

@Throws(IOException::class)
private fun copyBodyWithProgress(
    response: Response,
    body: ResponseBody,
    os: OutputStream,
    listener: ProgressListener
) {
    val range: RangeInfo? = ResponseUtil.getRange(response)
    // No range info means an offset of 0.
    val startOffset: Long = range?.start ?: 0

    // 计算期望的总大小
    val videoLength: Long = ResponseUtil.getContentLength(response)

    // 实际的总大小（当前片段长度+之前的已传输大小）
    val totalBytes: Long = if (videoLength != -1L) videoLength + startOffset else videoLength

    // Starting at 0 means the first report comes once progress reaches at least 1 percent.
    var lastReportedProgress: Int = 0
    var downloadedBytes: Long = 0
    var lastUpdateTime: Long = 0

    body.byteStream().copyToWithProgress(os) { bytesRead ->
        downloadedBytes = startOffset + bytesRead

        // A content length of -1 leaves the total unknown, so no percentage can be computed.
        if (totalBytes == -1L) {
            val currentTime = System.currentTimeMillis()
            // Unknown-length reports are throttled to at most one every 500 ms.
            if (currentTime - lastUpdateTime > 500) {
                val progressInfo =
                    ProgressInfo(0, downloadedBytes, totalBytes) // 无法计算百分比，使用0
                listener.onProgress(progressInfo)
                lastUpdateTime = currentTime
            }
        } else {
            // Example: offset 500, callback value 250 and length 1000 give a total of 1500, and
            // 100 * 750 / 1500 = 50.
            val currentProgress = (100 * downloadedBytes / totalBytes).toInt()
            if (currentProgress > lastReportedProgress) {
                lastReportedProgress = currentProgress
                val progressInfo =
                    ProgressInfo(currentProgress, downloadedBytes, totalBytes)
                listener.onProgress(progressInfo)
            }
        }
    }

    // 总大小未知时，完成后报告100%
    if (totalBytes == -1L) {
        // The unknown-length path never reaches 100 during the copy, so it is reported once the
        // copy returns.
        val progressInfo = ProgressInfo(100, downloadedBytes, totalBytes)
        listener.onProgress(progressInfo)
    }
}
