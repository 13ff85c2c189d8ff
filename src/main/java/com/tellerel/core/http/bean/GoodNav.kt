package com.tellerel.core.http.bean

/** A game in the trading hall's game bar; selected marks the one shown first. */
data class GoodNav(val game_id: Int, val game_Name: String, val selected: Boolean)
