package com.tellerel.core

import android.app.Application

/**
 * The app's Application: it holds the one context that the preferences and toasts use.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: MyApplication

        fun getInstance(): MyApplication = instance
    }
}
