/*
 * A producer coroutine that is also its own channel. It is created inactive: the block becomes a
 * continuation at construction but runs only when start() is called. The first send, offer, select
 * registration on onSend, or close calls start(), so the producer begins as soon as anything
 * touches the channel. onStart then launches the stored continuation in a cancellable way.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectInstance

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    block: suspend ProducerScope<E>.() -> Unit
) : ChannelCoroutine<E>(parentContext, channel, active = false), SelectClause2<E, SendChannel<E>> {
// Created up front, runs only once the coroutine is started
private var continuation: Continuation<Unit> = block.createCoroutineUnintercepted(receiver = this, completion = this)

override fun close(cause: Throwable?): Boolean {
val result = super.close(cause)
start()
return result
}

override fun <R> registerSelectClause2(select: SelectInstance<R>, param: E, block: suspend (SendChannel<E>) -> R) {
start()
super.onSend.registerSelectClause2(select, param, block)
}

override suspend fun send(element: E): Unit {
start()
return super.send(element)
}

override fun offer(element: E): Boolean {
start()
return super.offer(element)
}

/**
 * Returns this, so a select on onSend goes through registerSelectClause2 above and starts the
 * producer first.
 */
override val onSend: SelectClause2<E, SendChannel<E>> get() = this

override fun onStart() {
    continuation.startCoroutineCancellable(this)
}
}
