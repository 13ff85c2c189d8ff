package com.tellerel.core.http.bean

/** A page of the home page's card grid: its heading, its games, p the next page and max_p the last. */
data class KaPaiBean(
    val title: String = "",
    val msg: String = "",
    val list: ArrayList<KaPaiList> = arrayListOf(),
    val p: Int = 1,
    val max_p: Int = 1
)
