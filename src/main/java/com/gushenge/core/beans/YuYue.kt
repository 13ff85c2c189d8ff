package com.gushenge.core.beans

/** A game that can be reserved before it opens: its day, its tags and whether the user reserved it. */
data class YuYue(
    val id: String,
    val name: String,
    val icon: String,
    val time: String,
    val biaoqian: ArrayList<String>,
    var is_yuyue: Boolean
)
