package com.gushenge.core.beans

/** One line of a points or bill history: what happened, when, and the amount. */
data class PointDetail(val title: String, val time: String, val point: String)
