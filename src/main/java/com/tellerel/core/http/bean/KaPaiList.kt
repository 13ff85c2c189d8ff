package com.tellerel.core.http.bean

/** A game card of the home page's card grid; biaoqian is its tags as one line. */
data class KaPaiList(val id: String, val icon: String, val name: String, val biaoqian: String)
