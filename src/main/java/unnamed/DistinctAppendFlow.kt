package unnamed

class DistinctAppendFlow<T>(
    private val source: IAwait<List<T>>,
    private val list: MutableList<T>,
) : IAwait<MutableList<T>> {
    // Appends the source's items that are not in the list yet.
    override suspend fun await(): MutableList<T> {
        val seen = HashSet<T>()
        // Seeding from the list means earlier duplicates stay; only incoming items are filtered.
        list.forEach { seen.add(it) }
        val newItems = source.await()
        newItems.forEach { item ->
            if (seen.add(item)) list.add(item)
        }
        return list
    }
}
