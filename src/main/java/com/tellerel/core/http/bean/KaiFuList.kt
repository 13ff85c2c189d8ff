package com.tellerel.core.http.bean

/** A game server that opens soon: game_id is the game, id the server. */
data class KaiFuList(val id: String, val game_id: String, val icon: String, val name: String, val server_name: String, val time: String)
