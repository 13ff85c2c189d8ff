package com.tellerel.core.http.bean

/** A function of the user centre's grid: a web page (url) or a screen chosen by type. */
data class Nav(val icon: String, val login: Int, val name: String, val type: Int, val url: String)
