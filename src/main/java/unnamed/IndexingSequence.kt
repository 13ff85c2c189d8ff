/*
 * Wraps an IntSliceable so that iterating yields each element paired with its zero-based position.
 */
package unnamed

internal class IndexingSequence<out T>(private val sequence: IntSliceable<T>) :
    IntSliceable<IndexedValue<T>> {
    
    override fun iterator(): Iterator<IndexedValue<T>> = object : Iterator<IndexedValue<T>> {
        var index = 0
        val iterator = sequence.iterator()
        
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): IndexedValue<T> {
            // Checks the old index before it advances. The first call checks 0, index becomes 1,
            // and the value is paired with 0.
            checkIndexOverflow(index++)
            return IndexedValue(index - 1, iterator.next())
        }
        
    }
}
