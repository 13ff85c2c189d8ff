/*
 * Awaits the upstream list and returns subList(from, to), a view backed by that list with from
 * inclusive and to exclusive.
 */
package unnamed

class SubListFlow(
    private val source: IAwait<*>,
    private val from: Int,
    private val to: Int
) : IAwait<List<Any?>> {
    override suspend fun await(): List<Any?> {
        val list = source.await() as List<Any?>
        return list.subList(from, to)
    }
}
