package com.gushenge.core.beans

/** The app's switches: the home carousel and which logins are offered. */
data class AppConfig(
    val index_top: Any?,
    val onelogin: String,
    val qqlogin: String,
    val wxlogin: String
)
