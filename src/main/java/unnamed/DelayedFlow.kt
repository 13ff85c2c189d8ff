/*
 * Returns the source's result, but only after a further timeMillis suspension.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedFlow<T>(
    private val source: IAwait<T>,
    private val timeMillis: Long,
) : IAwait<T> {
    override suspend fun await(): T {
        val result = source.await()
        delay(timeMillis)
        return result
    }
}
