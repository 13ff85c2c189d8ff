package unnamed

/** Suspend block that ignores its argument and yields the upstream result. */
class UpstreamSuspendLambda(
    private val source: IAwait<*>
) : suspend (Any?) -> Any? {
    /**
     * Each call collects the source again, because nothing is cached between calls.
     */
    override suspend fun invoke(value: Any?): Any? {
        return source.await()
    }
}
