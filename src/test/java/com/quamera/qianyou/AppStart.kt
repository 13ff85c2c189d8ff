/*
 * Runs one pass through the app's first screens under Robolectric with native graphics, so drawing
 * produces real pixels. The test drives time itself: it waits on conditions through TestServer,
 * advances the main looper's clock to release delayed work, and polls the looper in real time
 * while tab content loads. Each screen reaches the next through the intent the previous one
 * started, and show records every stop.
 */
package com.quamera.qianyou

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnerix.appb.activitys.GameDetailActivity
import com.calnerix.appb.activitys.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamera.qianyou.activities.LaunchActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README: "Start"): the launch screen as Android opens it, against the server
 * stand-in, then the main screen and each of its tabs, then a game from the home tab with its
 * detail tabs. Each screen's text is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        TestServer.connect()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Waits for both the click listener and the drawable, so the launch image is loaded and
        // wired before it is captured.
        TestServer.awaitUntil { launch.findViewById<View>(R.id.imgs).hasOnClickListeners() }
        TestServer.awaitUntil { launch.findViewById<ImageView>(R.id.imgs).drawable != null }
        show(launch, "1-launch")
        // Moves the main looper's clock four seconds ahead so posts delayed up to then run; the
        // launch screen must have started the next activity by that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(launch).nextStartedActivity
        // Building MainActivity from the started intent keeps whatever extras the launch screen
        // put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(com.calnerix.appb.R.id.navigation)
        for ((index, tab) in listOf(com.calnerix.appb.R.id.home, com.calnerix.appb.R.id.sort, com.calnerix.appb.R.id.function, com.calnerix.appb.R.id.me).withIndex()) {
            navigation.selectedItemId = tab
            // Three real seconds of idling every 50 ms lets replies from other threads reach the
            // main looper and run; a single idle runs only what is queued now.
            val end = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Names run from 2-main-tab1 to 5-main-tab4, since 1 is the launch screen.
            show(main, "${index + 2}-main-tab${index + 1}")
        }

        // The home tab's first recommended game: its detail screen, on each of its tabs.
        navigation.selectedItemId = com.calnerix.appb.R.id.home
        val home = main.findViewById<RecyclerView>(com.calnerix.appb.R.id.mRecycler)
        // More than one item is needed because the recommended games sit in row 1.
        TestServer.awaitUntil { (home.adapter?.itemCount ?: 0) > 1 }
        home.scrollToPosition(1)
        TestServer.settle(300)
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(com.calnerix.appb.R.id.tuijian_recycler).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = detail.findViewById<ViewPager>(com.calnerix.appb.R.id.viewpagers)
        TestServer.awaitUntil { pager.adapter != null }
        for (tab in 0 until 4) {
            pager.currentItem = tab
            TestServer.settle()
            show(detail, "6-detail-tab${tab + 1}")
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName})")
        println(texts(root).joinToString(" | "))
        // Bitmap.createBitmap throws on a zero width or height, so an unmeasured root still gets a
        // 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Walks the tree depth first, skipping invisible and gone subtrees and keeping the non-blank
     * text of each TextView, Buttons and EditTexts included.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
