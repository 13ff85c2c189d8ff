/*
 * Exposes the COROUTINE_SUSPENDED marker and declares coroutine helpers: a private suspending one
 * that throws NotImplementedError when called, a cast-only intercepted, and frame hooks that do
 * nothing.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@SinceKotlin("1.3")
public fun getCoroutineSuspended(): Any = COROUTINE_SUSPENDED


@SinceKotlin("1.3")
@Suppress("UNUSED_PARAMETER")
private suspend inline fun <T> suspendCoroutineUninterceptedOrReturn(crossinline block: (Continuation<T>) -> Any?): T {
    throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
}

/**
 * Returns the same continuation object, only cast; no dispatcher interception happens here.
 */
@SinceKotlin("1.3")
fun <T> intercepted(completion: Continuation<in T>): Continuation<T> {
    @Suppress("UNCHECKED_CAST")
    return completion as Continuation<T>
}

// No-op hook for a coroutine frame.
@SinceKotlin("1.3")
fun onFrameEntered(frame: Continuation<*>) {
}

// No-op hook for a coroutine frame.
@SinceKotlin("1.3")
fun onFrameLeft(frame: Continuation<*>) {
}
