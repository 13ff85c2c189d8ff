package com.gushenge.core

import android.content.Context
import com.tellerel.core.MyApplication

/** The application context, for code that runs outside any screen. */
object CoreApplication {
    val current: CoreApplication
        get() = this

    fun context(): Context = MyApplication.getInstance()
}
