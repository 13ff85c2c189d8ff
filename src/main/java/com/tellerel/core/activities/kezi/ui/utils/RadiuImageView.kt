/*
 * Gives a RoundedImageView a 12 dp corner when none was set, which is 36 px at density 3.
 */
package com.tellerel.core.activities.kezi.ui.utils

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

/** An image with rounded corners. */
class RadiuImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundedImageView(context, attrs) {
    init {
        if (cornerRadius == 0f) cornerRadius = 12 * resources.displayMetrics.density
    }
}
