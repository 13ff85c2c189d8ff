/*
 * Awaits the upstream list, inserts the element at index (valid range 0..size), and returns that
 * same mutated list.
 */
package unnamed

class InsertElementFlow(
    private val source: IAwait<*>,
    private val index: Int,
    private val element: Any?
) : IAwait<MutableList<Any?>> {
    override suspend fun await(): MutableList<Any?> {
        val list = source.await() as MutableList<Any?>
        list.add(index, element)
        return list
    }
}
