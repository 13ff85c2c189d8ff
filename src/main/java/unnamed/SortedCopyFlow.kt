/*
 * Sorts the source's list into a new list, leaving the source's list unchanged.
 */
package unnamed

class SortedCopyFlow<T>(
    private val source: IAwait<List<T>>,
    private val comparator: Comparator<in T>,
) : IAwait<List<T>> {
    override suspend fun await(): List<T> {
        return source.await().sortedWith(comparator)
    }
}
