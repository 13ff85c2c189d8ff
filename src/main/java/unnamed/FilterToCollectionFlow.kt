package unnamed

class FilterToCollectionFlow(
    private val source: Flow<*>,
    private val destination: MutableCollection<Any?>,
    private val predicate: (Any?) -> Boolean
) : Flow<MutableCollection<Any?>> {
    override suspend fun collect(): MutableCollection<Any?> {
        val items = source.collect() as Iterable<Any?>
        val dest = destination

        // Matches are added to the same destination on every collect, so collecting twice adds
        // duplicates.
        for (item in items) {
            if (predicate.invoke(item)) {
                dest.add(item)
            }
        }
        // This is the destination passed in, not a copy.
        return dest
    }
}
