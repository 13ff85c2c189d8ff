package com.quamera.qianyou

import standin.UserRoutes
import unnamed.AppApi
import unnamed.GameRepository
import unnamed.UserSession

/** Fresh accounts for the tests that change one, made through the app's own sign-up calls. */
object Accounts {
    /** A new number, unlike any other of this run. */
    fun newPhone(prefix: String = "139") = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** Signs up [phone] with [password] by its code, as the phone tab does, and leaves it signed in. */
    fun phoneUser(phone: String = newPhone(), password: String = "abc123"): String {
        var sessionId = ""
        GameRepository.sendSmsAlt(phone) { sessionId = sessionid }
        TestServer.awaitUntil { sessionId.isNotEmpty() }
        var done = false
        AppApi.loginOrRegister(phone, true, password, sessionId, UserRoutes.lastCode(TestServer.server, phone), "") { done = true }
        TestServer.awaitUntil { done }
        UserSession.account = phone
        UserSession.password = password
        return phone
    }

    /** Registers a new user name with [password], as the register tab does, and leaves it signed in. */
    fun nameUser(password: String = "abc123"): String {
        val name = "user" + System.nanoTime() % 100_000_000
        var done = false
        AppApi.registerByUsername(name, password, password, "") { done = true }
        TestServer.awaitUntil { done }
        UserSession.account = name
        UserSession.password = password
        return name
    }
}
