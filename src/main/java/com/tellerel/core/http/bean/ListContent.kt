package com.tellerel.core.http.bean

/** A game of a home topic page's list. */
data class ListContent(val id: String, val name: String, val icon: String, val type: String)
