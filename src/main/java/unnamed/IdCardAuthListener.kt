package unnamed

/**
 * Hears how a request ended: onSuccess with its data, or onError with the message to show.
 */
interface IdCardAuthListener {
    fun onSuccess(data: Any) {}

    fun onError(message: String) {}

    fun onComplete() {}

    fun onFail() {}

    fun onPageLoaded(data: Any, p: Int, maxP: Int) {}
}
