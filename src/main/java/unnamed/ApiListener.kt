package unnamed

typealias GameDataListener = ApiListener

/**
 * Hears how a request ended: onSuccess with its data, or onError with the message to show.
 */
interface ApiListener {
    fun onSuccess(data: Any) {}

    fun onError(message: String) {}

    fun onComplete() {}

    fun onFail() {}

    fun onFailure() {}

    fun onPageLoaded(data: Any?, p: Int, maxP: Int) {}

    fun onDone() {}

    fun onLoaded(data: Any?, message: String) {}

    fun onMallPage(data: Any?, p: Int, maxP: Int, message: String) {}

    /** GameDataRepository's name for onSuccess. */
    fun onDataLoaded(data: Any) = onSuccess(data)

    /** An empty or failed answer, that GameDataRepository reports without a message. */
    fun onNoData() {}
}
