/*
 * Mirrors Float's companion constants in a plain object: the limits come from java.lang.Float, and
 * the infinities and NaN come from constant IEEE 754 division.
 */
package unnamed

import kotlin.SinceKotlin

object FloatCompanion {
	/**
	 * This is the smallest positive float, not the most negative value.
	 */
	const val MIN_VALUE: Float = java.lang.Float.MIN_VALUE
	
	const val MAX_VALUE: Float = java.lang.Float.MAX_VALUE
	
	@SinceKotlin("1.4")
	val positiveInfinity: Float
		get() { return java.lang.Float.POSITIVE_INFINITY }
	
	@SinceKotlin("1.4")
	val negativeInfinity: Float
		get() { return java.lang.Float.NEGATIVE_INFINITY }
	
	@SinceKotlin("1.4")
	val nan: Float
		get() { return java.lang.Float.NaN }
	
	/**
	 * Dividing a nonzero value by zero gives an infinity with the numerator's sign, and 0/0 gives
	 * NaN.
	 */
	const val POSITIVE_INFINITY: Float = 1.0f / 0.0f
	
	const val NEGATIVE_INFINITY: Float = -1.0f / 0.0f
	
	const val NaN: Float = 0.0f / 0.0f
	
	@SinceKotlin("1.4")
	const val SIZE_BYTES = 4
	
	@SinceKotlin("1.4")
	const val SIZE_BITS = 32
	
	@SinceKotlin("1.4")
	val maxValue: Float
		get() { return Float.MAX_VALUE }
	
	@SinceKotlin("1.4")
	val minValue: Float
		get() { return Float.MIN_VALUE }
	
}
