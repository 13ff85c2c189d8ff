package unnamed

/**
 * Hears the result of one trade-detail request: the caller sets [success] and [error] when it
 * gets this holder, before the answer arrives.
 */
class TradeDetailListener : ApiListener {
    var success: (Any) -> Unit = {}
    var error: (String) -> Unit = {}

    override fun onSuccess(data: Any) = success(data)

    override fun onError(message: String) = error(message)
}
