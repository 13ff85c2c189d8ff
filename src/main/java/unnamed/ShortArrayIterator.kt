/*
 * Walks a ShortArray front to back, one element per nextShort call.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over an array of shorts.
 */
class ShortArrayIterator(
        private val array: ShortArray
) : ShortIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already run, so with size 2 the third call raises index to 3; this line
            // restores it to 2.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
