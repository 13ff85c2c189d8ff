package com.tellerel.core.http.bean

/** A named list of the user's games, one page of the user centre's game pager. */
data class Lists(val name: String, val list: ArrayList<YuYues>)

/** A game of such a list, with its tags. */
data class YuYues(val gid: String, val biaoqian: ArrayList<String>)
