/*
 * Lets other coroutines run by yielding the current one, but first throws if the coroutine's Job
 * is no longer active. ensureActive makes that check, and a context with no Job never counts as
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@OptIn(InternalCoroutinesApi::class)
internal fun CoroutineContext.ensureActive() {
    val job = this[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

internal suspend fun yieldSafely(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val context = uCont.context
    context.ensureActive()
    // If interception does not give an InterceptedContinuation, there is nothing to yield through,
    // so the call returns Unit and does not suspend.
    val cont = uCont.intercepted() as? InterceptedContinuation<Unit>
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
    } else {
        // the marker element records whether the dispatcher skipped the dispatch
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        // When the marker is set, the result of yieldUndispatched decides between returning
        // COROUTINE_SUSPENDED and returning Unit at once.
        if (yieldContext.dispatcherWasUnconfined) {
            return@suspendCoroutineUninterceptedOrReturn if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
