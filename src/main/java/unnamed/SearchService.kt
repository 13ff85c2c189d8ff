package unnamed

/** Game search: results by keyword, and the hot search words. */
interface SearchService {
    fun search(keyword: String, listener: GameDataListener)

    fun loadHotWords(listener: GameDataListener)
}
