/*
 * Awaits the upstream value, passes it to the suspend transform, and returns whatever that
 * produces.
 */
package unnamed

class TransformFlow(
    private val source: IAwait<*>,
    private val transform: suspend (Any?) -> Any?
) : IAwait<Any?> {
    override suspend fun await(): Any? {
        val item = source.await()
        return transform(item)
    }
}
