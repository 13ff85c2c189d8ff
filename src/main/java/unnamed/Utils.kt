/*
 * The private constructor stops Utils from being created outside the class.
 */
package unnamed

class Utils private constructor() : BaseUtils() {}
