package unnamed

class SortedInPlaceFlow<T>(
    private val source: Flow<MutableList<T>>,
    private val comparator: Comparator<in T>,
) : Flow<MutableList<T>> {
    override suspend fun collect(): MutableList<T> {
        val list = source.collect()
        // Sorts the source's list itself, so anyone else holding that list sees the new order.
        list.sortWith(comparator)
        return list
    }
}
