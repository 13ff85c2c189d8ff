package com.tellerel.core.utils

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JZMediaSystem
import cn.jzvd.JzvdStd

/** A video player of the lists whose sound can be turned down while its list scrolls. */
class JzvdStdVolume @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JzvdStd(context, attrs) {

    /** Sets the sound to [volume], from 0 (silent) to 1. */
    fun setVolume(volume: Float) {
        (mediaInterface as? JZMediaSystem)?.setVolume(volume, volume)
    }
}
