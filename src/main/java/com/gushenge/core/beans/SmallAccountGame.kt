package com.gushenge.core.beans

/** A game role that the user has bound as a small account: its id, game and role name. */
data class SmallAccountGame(val id: String, val gname: String, val role_name: String)
