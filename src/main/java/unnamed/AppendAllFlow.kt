package unnamed

class AppendAllFlow(
    private val source: Flow<*>,
    private val elements: Collection<Any?>
) : Flow<MutableList<Any?>> {
    override suspend fun collect(): MutableList<Any?> {
        val list = source.collect() as MutableList<Any?>
        // The elements are added in iteration order, and an empty collection leaves the list
        // unchanged.
        list.addAll(elements)
        return list
    }
}
