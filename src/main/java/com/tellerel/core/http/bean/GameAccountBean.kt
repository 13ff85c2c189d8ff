package com.tellerel.core.http.bean

/** The game-account answer: code 1 with the account, 2 when the user must verify the real name first. */
data class GameAccountBean(val code: Int, val data: Account, val message: String) {
    data class Account(val uname: String, val pwd: String, val msg: String, val game: String)
}
