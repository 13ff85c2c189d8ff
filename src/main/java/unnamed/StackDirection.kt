/*
 * Two-value enum naming a direction: top-down or bottom-up.
 */
package unnamed

enum class StackDirection {
    TOP_DOWN, BOTTOM_UP
}
