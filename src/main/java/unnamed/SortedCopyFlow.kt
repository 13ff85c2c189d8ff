package unnamed

class SortedCopyFlow<T>(
    private val source: Flow<List<T>>,
    private val comparator: Comparator<in T>,
) : Flow<List<T>> {
    override suspend fun collect(): List<T> {
        // sortedWith returns a new list, so the source's list keeps its own order.
        return source.collect().sortedWith(comparator)
    }
}
