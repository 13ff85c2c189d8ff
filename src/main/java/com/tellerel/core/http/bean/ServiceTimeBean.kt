package com.tellerel.core.http.bean

/** A game's servers and when each opens. */
data class ServiceTimeBean(val code: Int, val message: String, val data: ArrayList<Item>) {
    data class Item(val server_name: String, val time: String)
}
