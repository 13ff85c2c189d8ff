package unnamed

class DistinctBySecondFlow<T, K>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
    private val keySelector: (T) -> K,
) : IAwait<MutableList<T>> {
    // Appends the source's items whose key is not in the list yet.
    override suspend fun await(): MutableList<T> {
        val seen = HashSet<K>()
        // keySelector runs on every existing item at each collect, so cost grows with the list.
        list.forEach { seen.add(keySelector(it)) }
        val newItems = source.await()
        newItems.forEach { item ->
            if (seen.add(keySelector(item))) list.add(item)
        }
        return list
    }
}
