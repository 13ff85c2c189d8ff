/*
 * Awaits the upstream list, inserts the stored elements at index (valid range 0..size), shifting
 * later items right, and returns that list.
 */
package unnamed

class InsertAllFlow(
    private val source: IAwait<*>,
    private val index: Int,
    private val elements: Collection<Any?>
) : IAwait<MutableList<Any?>> {
    override suspend fun await(): MutableList<Any?> {
        val list = source.await() as MutableList<Any?>
        list.addAll(index, elements)
        return list
    }
}
