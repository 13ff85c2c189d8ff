/*
 * Walks an array in order and throws NoSuchElementException, not an index error, past the end.
 */
package unnamed

import java.util.NoSuchElementException

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    private var index = 0
    
    override fun hasNext() = index < array.size
    override fun next(): T = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the post-increment so index stays at array.size.
        index--
        throw NoSuchElementException(e.message)
    }
}
