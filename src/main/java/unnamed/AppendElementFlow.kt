/*
 * Awaits the upstream list, appends the single stored element to it in place, and returns that
 * same list.
 */
package unnamed

class AppendElementFlow(
    private val source: IAwait<*>,
    private val element: Any?
) : IAwait<MutableList<Any?>> {
    override suspend fun await(): MutableList<Any?> {
        val list = source.await() as MutableList<Any?>
        list.add(element)
        return list
    }
}
