package com.tellerel.core.http.bean

/** A category chip of the home page; id is the topic type that it opens. */
data class Fenlei(val id: String, val name: String)
