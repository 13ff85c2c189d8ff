package com.gushenge.core.beans

/** A small account put up for sale: its title, game, price, when, its state and picture. */
data class Deal(
    val id: String,
    val title: String,
    val gname: String,
    val money: String,
    val time: String,
    val status: String,
    val image: String
)
