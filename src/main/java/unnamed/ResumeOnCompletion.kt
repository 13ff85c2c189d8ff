/*
 * Job completion node that resumes the stored continuation with Unit once invoked, whatever the
 * cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode

internal class ResumeOnCompletion(
    job: Job,
    private val continuation: Continuation<Unit>
) : JobNode<Job>(job) {

    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }

    override fun toString(): String = "ResumeOnCompletion[$continuation]"
}
