package com.quamera.qianyou

import android.os.Looper
import com.quamera.qianyou.activities.qianyou.ui.activity.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppServer
import unnamed.AppConfig2
import unnamed.ApiListener
import unnamed.UserRepositoryImpl
import unnamed.UserSession

/** The server stand-in, started once per test run and reset for each test, and the app's settings pointed at it. */
object TestServer {
    val server: AppServer by lazy { AppServer.start() }

    /** Resets the stand-in to its data file and points the app's base-URL and token settings at it. */
    fun connect() {
        server.reset()
        AppConfig2.BASEURL = server.baseUrl()
        AppConfig2.TOKEN_URL = server.baseUrl() + "/api/token.php"
    }

    /** Runs the main looper for [millis] of real time, so answers on their way arrive. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [done] holds, for at most twenty seconds. */
    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the channel launcher with the UMENG_CHANNEL [channel] once it has started its main screen. */
    fun channelLauncher(channel: String): LaunchActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("UMENG_CHANNEL", channel)
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        awaitUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        return launcher
    }

    /** Logs in through the stand-in's login endpoint with the calls that LoginZyxActivity makes. */
    fun login(account: String = "player01", password: String = "123456") {
        var done = false
        UserRepositoryImpl.login(account, password, object : ApiListener {
            override fun onComplete() {
                UserSession.account = account
                UserSession.password = password
                done = true
            }
        })
        awaitUntil { done }
    }
}
