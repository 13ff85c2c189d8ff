/*
 * A cancel handler that unlinks its node from the list when invoked, whatever the cause.
 */
package unnamed

internal class RemoveOnCancelHandler(private val node: LinkedListNode) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        node.remove()
    }

    override fun toString(): String = "RemoveOnCancel[$node]"
}
