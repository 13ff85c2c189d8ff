package com.tellerel.core.http.bean

/** A game category. */
data class GameLeftBeanItem(val id: Int, val name: String)
