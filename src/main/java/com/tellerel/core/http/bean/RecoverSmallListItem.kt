package com.tellerel.core.http.bean

/**
 * A small account that can be recycled, and what it pays back (pay2); in the list of the user's
 * small accounts also its uid, game (appid) and id, which open its recycling.
 */
data class RecoverSmallListItem(
    val game: String, val pay2: String, val uid: String = "", val appid: String = "", val id: String = ""
)
