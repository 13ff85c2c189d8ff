package com.tellerel.core.http.bean

/** A game of a home-page list. */
data class ZhongBangList(
    val id: String,
    val icon: String,
    val name: String,
    val size: String,
    val biaoqian: ArrayList<String>,
    val point: String,
    val type: String
)
