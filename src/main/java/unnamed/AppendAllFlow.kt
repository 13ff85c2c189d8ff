/*
 * Awaits the upstream list, appends all stored elements to it in place, and returns that same
 * list.
 */
package unnamed

class AppendAllFlow(
    private val source: IAwait<*>,
    private val elements: Collection<Any?>
) : IAwait<MutableList<Any?>> {
    override suspend fun await(): MutableList<Any?> {
        val list = source.await() as MutableList<Any?>
        list.addAll(elements)
        return list
    }
}
