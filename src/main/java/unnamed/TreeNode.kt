/*
 * Abstract base for tree nodes; each subclass supplies a possibly null list of child nodes.
 */
package unnamed

abstract class TreeNode {
    abstract val childNode: List<TreeNode>?
}
