/*
 * Iterates over a LongArray in index order.
 */
package unnamed

import java.util.NoSuchElementException

class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at array.size, so later calls keep throwing and
            // hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext() = index < array.size
}
