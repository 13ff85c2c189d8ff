package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/**
 * A dispatcher that hands every dispatched block to its [queue].
 */
public class QueuedDispatcher : CoroutineDispatcher() {

    @JvmField
    val queue: TaskQueue = TaskQueue()

    @ExperimentalCoroutinesApi
    public final override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The block is not run here; it waits in queue until something processes it.
        queue.enqueue(block)
    }
}
