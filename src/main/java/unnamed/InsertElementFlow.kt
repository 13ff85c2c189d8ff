package unnamed

class InsertElementFlow(
    private val source: Flow<*>,
    private val index: Int,
    private val element: Any?
) : Flow<MutableList<Any?>> {
    override suspend fun collect(): MutableList<Any?> {
        val list = source.collect() as MutableList<Any?>
        // The index must be in 0..size. Using size appends, and later elements shift right.
        list.add(index, element)
        return list
    }
}
