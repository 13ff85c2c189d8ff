package unnamed

/**
 * Values that the requests send with every call.
 */
object SpConsts {

    /** Set once AppRequests.fetchToken has loaded the base URL in this run. */
    var baseUrlLoaded = false

    /** The member id, sent as member_id. */
    var memberId by PrefDelegate("memberId", "0")

    val uid get() = UserSession.uid()

    fun uid() = uid
}
