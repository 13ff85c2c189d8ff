// Stand-in for EasingInterpolator (com.daasuu, which no registry here serves), the animation curve
// that ShineButton's shine uses: only the curve it names.
package com.daasuu.ei

import android.view.animation.Interpolator

enum class Ease {
    QUART_OUT
}

class EasingInterpolator(private val ease: Ease) : Interpolator {
    /** QUART_OUT: fast at first, slowing to a stop, 1 - (1 - t)^4. */
    override fun getInterpolation(input: Float): Float {
        val rest = 1 - input
        return 1 - rest * rest * rest * rest
    }
}
