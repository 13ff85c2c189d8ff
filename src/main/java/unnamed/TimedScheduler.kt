package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

@InternalCoroutinesApi
public interface TimedScheduler {
    /**
     * Schedules resume of [continuation] in [timeMillis] milliseconds.
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    /**
     * Suspends for [time] milliseconds; returns at once when [time] is not positive.
     */
    public suspend fun delay(time: Long) {
        // A non-positive time never suspends, so no continuation is scheduled.
        if (time <= 0) return
        // The caller stays suspended until the scheduler resumes the continuation. Cancelling the
        // caller cancels that continuation.
        return suspendCancellableCoroutine { scheduleResumeAfterDelay(time, it) }
    }

    /**
     * Schedules invocation of a specified [block] in [timeMillis] milliseconds.
     */
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable): DisposableHandle =
        defaultScheduler.invokeOnTimeout(timeMillis, block)
}
