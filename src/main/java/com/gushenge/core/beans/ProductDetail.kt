package com.gushenge.core.beans

import java.io.Serializable

/** A points-mall product; is_shoucang is 1 while it is among the user's favourites. */
data class ProductDetail(
    val goods_id: String = "",
    val goods_name: String = "",
    val goods_img: String = "",
    val goods_thumb: String = "",
    val goods_number: String = "",
    val market_price: String = "",
    var is_shoucang: Int = 0
) : Serializable
