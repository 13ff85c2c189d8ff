package com.tellerel.core.http.bean

/** A picture of a game's gallery; viewtype 1 is a video (imageurl) with its cover (image1). */
data class Img(val viewtype: Int, val imageurl: String, val image1: String)
