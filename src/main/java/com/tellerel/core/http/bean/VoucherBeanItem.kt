package com.tellerel.core.http.bean

/** A game voucher to claim: jian off when money is spent; num is how many are left. */
data class VoucherBeanItem(
    val id: String,
    val name: String,
    val jian: String,
    val money: String,
    val gname: String,
    val start_time: String,
    val end_time: String,
    val num: String
)
