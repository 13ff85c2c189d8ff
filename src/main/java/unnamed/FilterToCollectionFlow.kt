/*
 * Awaits an upstream iterable, copies each item accepted by the predicate into the given
 * destination, and returns it.
 */
package unnamed

class FilterToCollectionFlow(
    private val source: IAwait<*>,
    private val destination: MutableCollection<Any?>,
    private val predicate: (Any?) -> Boolean
) : IAwait<MutableCollection<Any?>> {
    override suspend fun await(): MutableCollection<Any?> {
        val items = source.await() as Iterable<Any?>

        for (item in items) {
            if (predicate.invoke(item)) {
                // Nothing here empties the destination, so every await adds further matches.
                destination.add(item)
            }
        }
        return destination
    }
}
