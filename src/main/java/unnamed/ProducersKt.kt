package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the channel is closed, then invokes [block].
 * [block] also runs when the suspension ends with an exception.
 */
@ExperimentalCoroutinesApi
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit = {}) {
    // The Job in the caller's context must be this producer. If it is not, check throws
    // IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context"}
    try {
        // Resumes when the channel closes. Cancelling the producer also ends the wait, and finally
        // still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * Starts a producer coroutine that sends into a new channel of the given [capacity]
 * and returns that channel.
 */
@ExperimentalCoroutinesApi
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    capacity: Int = 0,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // The default capacity 0 makes a rendezvous channel, so each send suspends until a receiver
    // takes the element.
    val channel = Channel<E>(capacity)
    val newContext = dp3.d(this, context)
    val coroutine = au3<E>(newContext, channel)
    coroutine.v1(CoroutineStart.DEFAULT, coroutine, block)
    // The coroutine itself is handed back as the ReceiveChannel.
    return coroutine
}

/**
 * Like [produce], but with a [start] mode and an optional [onCompletion] handler
 * that is registered before the coroutine starts.
 */
@InternalCoroutinesApi
public fun <E> CoroutineScope.produceWithCompletion(
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity)
    val newContext = dp3.d(this, context)
    val coroutine = au3<E>(newContext, channel)
    // The handler is registered before the start call, so a block that finishes at once still
    // triggers it.
    onCompletion?.let { coroutine.J(it) }
    coroutine.v1(start, coroutine, block)
    return coroutine
}
