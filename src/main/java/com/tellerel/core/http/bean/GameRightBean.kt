package com.tellerel.core.http.bean

/** One page of a category's games: p is the next page to ask for, max_p the last page. */
data class GameRightBean(val data: ArrayList<RightData>, val p: Int, val max_p: Int)
