package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation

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
