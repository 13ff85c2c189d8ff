package com.tellerel.core.http.bean

/** A strategy article of a game, with its pictures. */
data class StrategyBeanItem(
    val time: String,
    val title: String,
    val description: String,
    val curl: String,
    val list: ArrayList<StrategyBeanList>
)
