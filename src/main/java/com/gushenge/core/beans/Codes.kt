package com.gushenge.core.beans

/** One page of a list: p is the next page to ask for, max_p the last page. */
data class Codes<T>(
    val code: Int = 0,
    val data: ArrayList<T> = ArrayList(),
    val message: String = "",
    val p: Int = 1,
    val max_p: Int = 1
)
