package unnamed

class InsertAllFlow(
    private val source: Flow<*>,
    private val index: Int,
    private val elements: Collection<Any?>
) : Flow<MutableList<Any?>> {
    override suspend fun collect(): MutableList<Any?> {
        val list = source.collect() as MutableList<Any?>
        // The index must be in 0..size. The elements are inserted there in order, and later
        // elements shift right.
        list.addAll(index, elements)
        return list
    }
}
