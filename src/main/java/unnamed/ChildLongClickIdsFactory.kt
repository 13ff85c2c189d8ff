/*
 * Returns a new empty Int list on each call, for lazy initialization.
 */
package unnamed

internal val ChildLongClickIdsFactory = { arrayListOf<Int>() }
