package unnamed

class DistinctByFourthFlow<T, K>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
    private val keySelector: (T) -> K,
) : IAwait<MutableList<T>> {
    // Appends the source's items whose key is not in the list yet.
    override suspend fun await(): MutableList<T> {
        // HashSet matches keys only if K has consistent equals and hashCode.
        val seen = HashSet<K>()
        list.forEach { seen.add(keySelector(it)) }
        val newItems = source.await()
        newItems.forEach { item ->
            if (seen.add(keySelector(item))) list.add(item)
        }
        return list
    }
}
