package com.tellerel.core.http.bean

/** A trade good in full: title, picture, its price and former price, its game and description. */
data class GoodsDetail(
    val id: String,
    val list_Title: String,
    val list_Img: String,
    val new_Price: String,
    val old_Price: String,
    val game: String,
    val content: String
)
