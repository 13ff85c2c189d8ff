package com.gushenge.core.beans

/** The signed-in user's assets: platform coins, points and vouchers. */
data class MyAssets(val coin: String, val point: String, val coupon: String)
