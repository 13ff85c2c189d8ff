package unnamed

/**
 * Drops leading items while the predicate holds, then yields everything after, even later matches.
 * For example, {it < 3} over 1,2,5,1 yields 5,1.
 */
class DropWhileSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for not dropped yet, 0 for dropping done, 1 for item held in nextItem
        var nextItem: T? = null

        // skips items while the predicate holds and keeps the first one that fails it
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!predicate.invoke(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            // Dropping runs lazily on the first hasNext or next call, not at construction.
            if (nextState == -1) {
                calcNext() // will change nextState
            }
            if (nextState == 1) {
                @Suppress("UNCHECKED_CAST")
                val result: T = nextItem as T
                nextItem = null
                nextState = 0
                return result
            }
            // After the held item, the rest pass through untested. When the source is exhausted,
            // the source iterator's next throws.
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calcNext() // will change nextState
            }
            return nextState == 1 || iterator.hasNext()
        }
    }
}
