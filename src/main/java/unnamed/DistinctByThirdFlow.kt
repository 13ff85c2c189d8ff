package unnamed

class DistinctByThirdFlow<T, K>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
    private val keySelector: (T) -> K,
) : IAwait<MutableList<T>> {
    // Appends the source's items whose key is not in the list yet.
    override suspend fun await(): MutableList<T> {
        val seen = HashSet<K>()
        // Keys are rebuilt on each call, so items added to the list elsewhere still count as seen.
        list.forEach { seen.add(keySelector(it)) }
        val newItems = source.await()
        newItems.forEach { item ->
            if (seen.add(keySelector(item))) list.add(item)
        }
        return list
    }
}
