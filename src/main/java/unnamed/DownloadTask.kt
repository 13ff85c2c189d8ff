package unnamed

/**
 * One APK download: where it comes from, where the file goes and how far it has got.
 */
class DownloadTask(val progress: Progress) {

    /** The same progress, as the detail screen reads it. */
    val info: Progress
        get() = progress

    class Progress(val url: String, val filePath: String) {
        /** [WAITING], [LOADING], [FINISHED] or [ERROR]. */
        @Volatile
        var status = WAITING

        @Volatile
        var percent = 0
    }

    companion object {
        const val WAITING = 0
        const val LOADING = 1
        const val FINISHED = 2
        const val ERROR = -1
    }
}
