package com.tellerel.core.http.bean

/** A member right's description. */
data class JiFenBean(val title: String, val content: String)
