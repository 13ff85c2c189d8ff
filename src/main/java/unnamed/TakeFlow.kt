package unnamed

class TakeFlow(
    private val source: Flow<*>,
    private val count: Int
) : Flow<List<Any?>> {
    override suspend fun collect(): List<Any?> {
        val list = source.collect() as Iterable<Any?>
        // A count above the size returns every element. A negative count throws.
        return list.take(count)
    }
}
