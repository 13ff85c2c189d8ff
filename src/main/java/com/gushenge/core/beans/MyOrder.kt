package com.gushenge.core.beans

/** A points-mall order: the product, when, and the delivery's tracking number if sent. */
data class MyOrder(val goods_name: String, val time: String, val log_sn: String)
