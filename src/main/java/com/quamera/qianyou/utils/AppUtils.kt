package com.quamera.qianyou.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.quamera.qianyou.activities.GameDetailNewActivity
import unnamed.UserSession
import unnamed.dip
import unnamed.getChannel
import unnamed.showToast
import unnamed.startLogin

/** The login checks and toasts of the channel build's screens, over the app's own helpers. */
object AppUtils {

    /** True when signed in; otherwise the login screen opens and this is false. */
    fun checkLogin(activity: Activity) = activity.startLogin()

    fun checkLogin(fragment: Fragment) = fragment.startLogin()

    fun checkLoginInContext(context: Context) = context.startLogin()

    fun isLoggedIn() = unnamed.isLoggedIn()

    fun isLogin() = isLoggedIn()

    fun toast(message: String) = message.showToast()

    fun showToast(message: String) = message.showToast()

    /** Reads the channel value [name] that the installed package carries. */
    fun initKey(activity: Activity, name: String) = activity.getChannel(name)

    /** A game's name as a page shows it. */
    fun formatName(name: String) = formatText(name)

    /** Copies [text] to the clipboard, with a toast. */
    fun copy(text: String) = unnamed.copyToClipboard(text)

    /** A name as a list shows it. */
    fun formatText(text: String) = text.trim()

    /** Opens the detail screen of game [id]; the screen reads the id from UserSession. */
    fun openDetail(context: Context, id: String) {
        UserSession.setGameId(id)
        ActivityLauncher.launch(context, GameDetailNewActivity::class.java)
    }

    fun openGame(context: Context, id: String) = openDetail(context, id)
}

fun Context.openGameDetail(id: String) = AppUtils.openDetail(this, id)

fun dip(fragment: Fragment, value: Int) = fragment.dip(value)
