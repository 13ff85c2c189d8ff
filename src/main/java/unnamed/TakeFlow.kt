/*
 * Awaits an upstream iterable and returns a new list holding its first count items.
 */
package unnamed

class TakeFlow(
    private val source: IAwait<*>,
    private val count: Int
) : IAwait<List<Any?>> {
    override suspend fun await(): List<Any?> {
        val list = source.await() as Iterable<Any?>
        // With count 5 on three items, all three come back; a negative count throws
        // IllegalArgumentException.
        return list.take(count)
    }
}
