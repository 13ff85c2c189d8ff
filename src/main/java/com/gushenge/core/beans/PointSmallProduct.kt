package com.gushenge.core.beans

/** A product of the points mall's grid. */
data class PointSmallProduct(val goods_id: String, val goods_name: String, val goods_thumb: String, val market_price: String)
