package com.tellerel.core.http.bean

/** A game's download (aurl, size), its favourite count and the user's favourite, and its introduction. */
data class GameDetailMiddle(
    val size: String, val aurl: String, val shoucang: Int, val shoucang_id: String, val content: String,
    val imgs: ArrayList<Img> = ArrayList(), val fuli_info: String = ""
)
