package com.gushenge.core.beans

/** A voucher of the user's, with its state: 未使用, 已使用 or 已过期. */
data class MyCoupon(val name: String, val money: String, val status: String)
