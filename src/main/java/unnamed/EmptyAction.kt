/*
 * Defines a private no-argument function object whose invoke does nothing.
 */
package unnamed

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
