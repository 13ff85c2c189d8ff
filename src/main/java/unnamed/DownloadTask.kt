package unnamed

/**
 * One APK download: where it comes from, where the file goes and how far it has got.
 */
class DownloadTask(val progress: Progress) {

    class Progress(val url: String, val filePath: String)
}
