package com.tellerel.core.http.bean

/** A game row of the home page's featured game. */
data class GameX(val id: String, val name: String, val icon: String, val biaoqian: ArrayList<String>)
