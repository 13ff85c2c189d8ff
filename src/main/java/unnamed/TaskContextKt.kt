/*
 * Gives gz3 a close() that calls l(), and gives fz3 a taskContext property that reads b.
 */
package unnamed

fun gz3.close() = l()

val fz3.taskContext: gz3
    get() = b
