package com.tellerel.core.utils

import androidx.fragment.app.Fragment
import unnamed.startLogin

/** True when a user is signed in; otherwise the login screen opens. */
fun checkLogin(fragment: Fragment) = fragment.startLogin()
