/*
 * Base continuation for restricted-suspension coroutines that allows no context but
 * EmptyCoroutineContext.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A restricted coroutine that always runs in an empty context.
 */
@SinceKotlin("1.3")
public abstract class RestrictedCoroutine(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {
    init {
        // Construction throws IllegalArgumentException if the completion carries any other
        // context; a null completion passes.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
    override val context: CoroutineContext get() = EmptyCoroutineContext
}
