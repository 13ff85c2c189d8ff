/*
 * Iterates a char array by a moving index, throwing NoSuchElementException past the end.
 */
package unnamed

import java.util.NoSuchElementException

class CharArrayIterator(
        private val array: CharArray
) : CharIterator() {

    private var index = 0

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment after an overrun, so index stays at array.size and hasNext
            // keeps returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
