/*
 * Double constants: ln 2, machine epsilon (gap from 1.0 to the next double), its square and fourth
 * roots, and their reciprocals.
 */
package unnamed

import kotlin.math.ln
import kotlin.math.sqrt

object MathConstants {
    @JvmField val LN_2 = ln(2.0)
    @JvmField val EPSILON = Math.ulp(1.0)
    @JvmField val SQRT_EPSILON = sqrt(EPSILON)
    @JvmField val FOURTH_ROOT_EPSILON = sqrt(SQRT_EPSILON)
    @JvmField val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON
    @JvmField val INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON
}
