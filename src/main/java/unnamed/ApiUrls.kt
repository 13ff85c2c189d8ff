package unnamed

/** Request addresses that GameDataRepository asks for by name. */
object ApiUrls {
    /** The game recommended to this user and device. */
    fun recommendedGameUrl() = "/?ct=app&ac=tuijian_game"
}
