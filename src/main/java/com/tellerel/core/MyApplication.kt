package com.tellerel.core

import android.app.Application
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's Application: it holds the one context that the preferences and toasts use, and gives
 * every refresh layout the classic header and footer, through which it leaves its refreshing and
 * loading states.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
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
