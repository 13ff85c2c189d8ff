package unnamed

/** The game requests of GameDataRepository; each answer reaches the listener it is given. */
interface GameDataSource {
    fun fetchGameDetail(listener: GameDataListener)

    fun fetchDealPage(page: Int, listener: GameDataListener)

    fun fetchSorts(listener: GameDataListener)

    fun fetchServerPage(page: Int, listener: GameDataListener)

    fun fetchGiftCode(id: String, listener: GameDataListener)

    fun fetchRecommendedGame(listener: GameDataListener)

    fun fetchRankList(period: Int, type: Int, page: Int, listener: GameDataListener)

    fun fetchGamesByCategory(type: Int, page: Int, listener: GameDataListener)
}
