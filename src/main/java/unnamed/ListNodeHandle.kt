/*
 * Wraps a NodeList as an ActiveStatus that always reports inactive and returns that list as its
 * parent job.
 */
package unnamed

internal class ListNodeHandle(
    private val nodeList: NodeList
) : ActiveStatus {
    override fun getParentJob(): NodeList = nodeList
    override fun isActive(): Boolean = false

    override fun toString(): String =
        if (isDebug()) getParentJob().toDebugString("New") else super.toString()
}
