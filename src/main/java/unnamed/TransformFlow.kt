package unnamed

class TransformFlow(
    private val source: Flow<*>,
    private val transform: suspend (Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(): Any? {
        // Failures from upstream or from transform reach the caller without being caught.
        val item = source.collect()
        return transform(item)
    }
}
