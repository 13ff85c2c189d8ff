package com.tellerel.core.http.bean

/** A game's account on sale in the trading hall's grid: picture, price, title and id. */
data class GoodItem(val list_Img: String, val old_Price: String?, val list_Title: String, val id: String)
