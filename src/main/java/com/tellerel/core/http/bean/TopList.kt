package com.tellerel.core.http.bean

/** A game of the home page's recommended list. */
data class TopList(val id: String, val icon: String, val name: String, val biaoqian: String, val type: String)
