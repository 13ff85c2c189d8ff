package com.gushenge.core.common

import unnamed.UserSession

/** The signed-in user's token; an empty token signs the user out. */
object UserStore {

    fun setToken(token: String) = UserSession.clearUserSession(token)
}
