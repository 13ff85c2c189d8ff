/*
 * Implementers expose an integer itemType, read-only through this interface.
 */
package unnamed

interface ItemTypeProvider {
    val itemType: Int
}
