package com.quamera.qianyou

import android.content.Context
import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pull layouts (SmartRefreshLayout) of the trading screens, as a test drives them. */
object PullLayouts {
    private class PlainHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader

    private class PlainFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter

    /** The app's pull layouts have no header or footer of their own yet: plain ones let them pull. */
    fun plain() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> PlainHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> PlainFooter(context) }
    }

    /** Waits for [done] while the main looper's clock runs, so the layouts' pulls play out. */
    fun awaitRunning(done: () -> Boolean) = TestServer.awaitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }
}
