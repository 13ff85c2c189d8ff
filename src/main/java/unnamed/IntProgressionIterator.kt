/*
 * Yields first, first+step and so on, stopping once it returns last, which must be reachable in
 * whole steps. For example, (1, 7, 3) gives 1, 4, 7, and (5, 1, 1) gives nothing.
 */
package unnamed

public class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last clears hasNext, so last is returned exactly once.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
