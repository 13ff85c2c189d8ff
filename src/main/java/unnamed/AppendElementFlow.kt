package unnamed

class AppendElementFlow(
    private val source: Flow<*>,
    private val element: Any?
) : Flow<MutableList<Any?>> {
    override suspend fun collect(): MutableList<Any?> {
        val list = source.collect() as MutableList<Any?>
        // This changes the upstream list in place and throws if that list is read-only.
        list.add(element)
        return list
    }
}
