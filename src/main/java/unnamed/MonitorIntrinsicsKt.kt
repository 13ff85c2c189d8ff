/*
 * Private monitor functions that throw UnsupportedOperationException whenever called.
 */
package unnamed

private fun monitorEnter(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}


private fun monitorExit(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
