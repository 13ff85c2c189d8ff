/*
 * Sorts the list from the source in place and returns that same list object.
 */
package unnamed

class SortedInPlaceFlow<T>(
    private val source: IAwait<MutableList<T>>,
    private val comparator: Comparator<in T>,
) : IAwait<MutableList<T>> {
    override suspend fun await(): MutableList<T> {
        val list = source.await()
        list.sortWith(comparator)
        return list
    }
}
