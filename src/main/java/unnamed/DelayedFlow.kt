package unnamed

import kotlinx.coroutines.delay

class DelayedFlow<T>(
    private val source: Flow<T>,
    private val timeMillis: Long,
) : Flow<T> {
    override suspend fun collect(): T {
        val result = source.collect()
        // The wait comes after collecting, so the result is held back rather than fetched late.
        delay(timeMillis)
        return result
    }
}
