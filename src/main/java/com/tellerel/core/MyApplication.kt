package com.tellerel.core

import android.app.Application
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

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

        private var proxy: HttpProxyCacheServer? = null

        fun getInstance(): MyApplication = instance

        /** The video cache proxy that the lists' players play through. */
        fun getProxy(context: Context): HttpProxyCacheServer? {
            if (proxy == null) proxy = HttpProxyCacheServer(context.applicationContext)
            return proxy
        }
    }
}
