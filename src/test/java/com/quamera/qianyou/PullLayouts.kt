package com.quamera.qianyou

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pull layouts (SmartRefreshLayout) of the app's lists, as a finger drives them. */
object PullLayouts {
    /** Waits for [done] while the main looper's clock runs, so the layouts' pulls play out. */
    fun awaitRunning(done: () -> Boolean) = TestServer.awaitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** A finger's slow drag over [view], from [from] to [to] of its height, held there for [rest] ms, and a lift. */
    fun swipe(view: View, from: Float, to: Float, rest: Long) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, y * view.height, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 20)
        if (rest > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rest))
            touch(MotionEvent.ACTION_MOVE, to)
        }
        touch(MotionEvent.ACTION_UP, to)
    }

    /**
     * A finger's slow drag over [layout], from [from] to [to] of its height, a rest and a lift; then
     * waits until the layout is at rest again, so a refresh or load-more that the drag started has
     * had its answer.
     */
    fun drag(layout: SmartRefreshLayout, from: Float, to: Float) {
        swipe(layout, from, to, 300)
        awaitRunning { layout.state == RefreshState.None }
    }

    /** A drag towards the end of the list: past its end, it loads more. */
    fun pullUp(layout: SmartRefreshLayout) = drag(layout, 0.98f, 0.02f)

    /** A drag towards the top of the list: past its top, it refreshes. */
    fun pullDown(layout: SmartRefreshLayout) = drag(layout, 0.02f, 0.98f)

    /** A finger's slow drag down over a list's [SwipeRefreshLayout], from its top, and a lift: it refreshes. */
    fun pullDown(layout: SwipeRefreshLayout) {
        swipe(layout, 0.02f, 0.92f, 0)
        // The spinner's move to its place ends; a host that draws frames tells its view so, and
        // the layout then starts the refresh. Robolectric ends the move without telling the view.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it is ImageView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** Drags [layout] as a user would, until [done] holds (a long list takes a few drags to reach its end). */
    fun dragUntil(layout: SmartRefreshLayout, drag: (SmartRefreshLayout) -> Unit, done: () -> Boolean) {
        repeat(12) {
            if (done()) return
            drag(layout)
            // The page that the drag asked for comes back on another thread: a second drag before
            // it would ask for the same page again.
            val end = System.currentTimeMillis() + 1_500
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertTrue(done())
    }
}
