package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

/**
 * Dispatcher that also supports delays and exposes a related dispatcher of its own kind.
 */
public sealed class EventLoopDispatcher : CoroutineDispatcher(), Delay {
    /**
     * A related dispatcher of the same sealed type.
     */
    public abstract val dispatcher: EventLoopDispatcher
}
