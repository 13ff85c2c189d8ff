/*
 * Mutable record needing game_Region, order_id and old_Price; the other four fields default to
 * empty strings.
 */
package com.tellerel.core.http.bean

data class UnPayBean(
    var game_Region: String,
    var order_id : String,
    var old_Price: String,
    var time: String = "",
    var list_Title: String = "",
    var list_Img: String = "",
    var id: String = ""
)
