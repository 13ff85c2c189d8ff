package com.tellerel.core.http.bean

/** A game's privilege card: its name, end date, content, how to use it (meth) and its background picture. */
data class GameGiftData(val cardname: String, val end_time: String, val content: String, val meth: String, val bgimg: String)
