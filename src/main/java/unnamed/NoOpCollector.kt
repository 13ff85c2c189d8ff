package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a [FlowCollector] which just ignores every
 * received value.
 */
internal object NoOpCollector : FlowCollector<Any?> {
    /**
     * Discards every value, so collecting with it only runs the flow.
     */
    override suspend fun emit(value: Any?) {}
}
