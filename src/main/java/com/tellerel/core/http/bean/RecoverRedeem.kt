package com.tellerel.core.http.bean

/** Recycled small accounts: each with its game, the amount and when it was recycled. */
class RecoverRedeem : ArrayList<RecoverRedeem.Item>() {
    data class Item(val game: String, val money: String, val time: String)
}
