package unnamed

class DistinctByFirstFlow<T, K>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
    private val keySelector: (T) -> K,
) : IAwait<MutableList<T>> {
    // Appends the source's items whose key is not in the list yet.
    override suspend fun await(): MutableList<T> {
        val seen = HashSet<K>()
        list.forEach { seen.add(keySelector(it)) }
        val newItems = source.await()
        // Only the first item per key is kept; later items with that key are dropped even if they
        // differ.
        newItems.forEach { item ->
            if (seen.add(keySelector(item))) list.add(item)
        }
        return list
    }
}
