package com.tellerel.core.http.bean

/** A home-page banner picture: id its game, type the topic page it opens. */
data class BannerTopList(val id: String, val image: String, val type: String)
