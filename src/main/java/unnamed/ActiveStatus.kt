/*
 * A job state type reporting whether it is active, plus its optional parent handle.
 */
package unnamed

internal interface ActiveStatus {

    val isActive: Boolean

    val parentJob: ChildHandle?
}
