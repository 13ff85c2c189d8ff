package unnamed

/**
 * Values that the requests send with every call.
 */
object SpConsts {

    /** Set once AppRequests.fetchToken has loaded the base URL in this run. */
    var baseUrlLoaded = false

    var memberId by PrefDelegate("memberId", "0")

    /** The member id, sent as member_id. */
    val sub: String
        get() = memberId

    val uid get() = UserSession.uid()

    fun uid() = uid
}
