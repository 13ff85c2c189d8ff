package unnamed

/** The downloads started in this run, in order; the detail screens hand them to DownloadTaskManager. */
class DownloadManager {
    val downloadList = ArrayList<DownloadTask>()

    companion object {
        private val instance = DownloadManager()

        fun getInstance() = instance
    }
}
