/*
 * Empty int sequence: iteration yields nothing, and drop or take returns this same object.
 */
package unnamed

object EmptyIntIterable : IntSliceable, IntIterable {
    override fun iterator(): IntIterator = EmptyIterator

    override fun drop(n: Int): EmptyIntIterable = this

    override fun take(n: Int): EmptyIntIterable = this
}
