package unnamed

class DistinctUnionFlow<T>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
) : IAwait<MutableList<T>> {
    // Appends the source's items that are not in the list yet.
    override suspend fun await(): MutableList<T> {
        val seen = HashSet<T>()
        list.forEach { seen.add(it) }
        val newItems = source.await()
        // Seen grows as items are added, so repeats within one batch are also dropped.
        newItems.forEach { item ->
            if (seen.add(item)) list.add(item)
        }
        return list
    }
}
