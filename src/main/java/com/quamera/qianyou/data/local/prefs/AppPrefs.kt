package com.quamera.qianyou.data.local.prefs

import unnamed.PrefDelegate
import unnamed.isLoggedIn

/** The user centre's settings: visitor mode, and whether the login screen offers the password login. */
object AppPrefs {

    private var passwordLogin by PrefDelegate("password_login_on", false)

    /** A visitor is someone who has not signed in. */
    fun isVisitor() = !isLoggedIn()

    fun isPasswordLoginOn() = passwordLogin

    fun setPasswordLoginOn(on: Boolean) {
        passwordLogin = on
    }
}
