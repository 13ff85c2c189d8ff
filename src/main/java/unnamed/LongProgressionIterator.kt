/*
 * Steps from start toward end by increment and yields end as the last value.
 */
package unnamed

import java.util.NoSuchElementException

class LongProgressionIterator(start: Long, private val end: Long, val increment: Long) : LongIterator() {

    private var hasNext: Boolean = if (increment > 0) start <= end else start >= end
    private var next = if (hasNext) start else end

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Reaching end clears hasNext instead of stepping. For example, start 1, end 5, increment
        // 2 yields 1, 3, 5. An empty range starts with next equal to end and hasNext false, so the
        // first call throws.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += increment
        }
        return value
    }
}
