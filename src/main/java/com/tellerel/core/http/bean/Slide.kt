package com.tellerel.core.http.bean

/** A banner picture and the game it opens. */
data class Slide(val id: String, val gid: String, val image: String)
