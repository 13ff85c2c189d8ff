package com.tellerel.core.http.bean

/** The game accounts that the user has bought. */
data class UserGameListBean(val code: Int, val message: String, val data: MutableList<DataBean>) {
    /** A bought account: its game's icon and name, when it was bought, its name and password. */
    data class DataBean(val icon: String, val game: String, val time: String, val uname: String, val pwd: String)
}
