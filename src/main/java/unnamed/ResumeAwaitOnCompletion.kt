/*
 * Completion handler that resumes an awaiting continuation from its job's final state. It resumes
 * with the cause if the job completed exceptionally, and otherwise with the unboxed result cast to
 * T.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResumeAwaitOnCompletion<T>(
    job: JobSupport, private val continuation: CancellableContinuationImpl<T>
) : JobNode<JobSupport>(job) {

    override fun invoke(cause: Throwable?) {
        val state = job.state
        // By this point the job's state must no longer be active.
        assert { state !is ActiveStatus }
        if (state is CompletedExceptionally) {
            // completed exceptionally
            continuation.resumeWithException(state.cause)
        } else {
            // otherwise，resume with the final result
            continuation.resume(state.unboxState() as T)
        }
    }

    override fun toString(): String = "ResumeAwaitOnCompletion[$continuation]"
}
