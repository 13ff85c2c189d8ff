package com.tellerel.core.http.bean

/** A game category, with the colours and the mark that a list shows it selected by. */
data class GameLeftBeanItem(val id: Int, val name: String) {
    var color = 0
    var bgcolor = 0
    var selected = false
}
