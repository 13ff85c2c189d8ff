package unnamed

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executors
import okhttp3.Request

/**
 * Runs the APK downloads, one thread each, and reports each one's progress on the main thread.
 */
class DownloadTaskManager {
    private val tasks = LinkedHashMap<String, DownloadTask>()
    private val listeners = HashMap<String, (DownloadTask) -> Unit>()
    private val executor = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    fun findTask(url: String): DownloadTask? = tasks[url]

    /** Hears [url]'s download from now on. */
    fun listen(url: String, listener: (DownloadTask) -> Unit) {
        listeners[url] = listener
    }

    /** Starts downloading [url] into [file], unless it is running or done already. */
    fun start(url: String, file: File): DownloadTask {
        tasks[url]?.takeIf { it.info.status != DownloadTask.ERROR }?.let { return it }
        val task = DownloadTask(DownloadTask.Progress(url, file.path))
        tasks[url] = task
        DownloadManager.getInstance().downloadList.add(task)
        executor.execute {
            try {
                task.info.status = DownloadTask.LOADING
                HttpHelper.getClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body ?: throw IllegalStateException("HTTP ${response.code}")
                    val total = body.contentLength()
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(bufferSizeLarge)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            if (total > 0) task.info.percent = (done * 100 / total).toInt()
                            notify(task)
                        }
                    }
                }
                task.info.percent = 100
                task.info.status = DownloadTask.FINISHED
            } catch (e: Exception) {
                task.info.status = DownloadTask.ERROR
            }
            notify(task)
        }
        return task
    }

    /** Hands the listener the task as it is now, so a finished download is heard as finished once. */
    private fun notify(task: DownloadTask) {
        val now = DownloadTask(DownloadTask.Progress(task.progress.url, task.progress.filePath))
        now.info.status = task.info.status
        now.info.percent = task.info.percent
        main.post { listeners[task.progress.url]?.invoke(now) }
    }

    companion object {
        private val instance = DownloadTaskManager()

        fun getInstance() = instance

        /** Takes over the downloads that DownloadManager lists. */
        fun setDownloads(list: List<DownloadTask>) {
            list.forEach { instance.tasks[it.progress.url] = it }
        }
    }
}
