package com.tellerel.core.http.bean

/** The user centre: the user's figures, the member-card settings, the last game and the functions. */
data class UserCenterBean(val user: User, val config: Config, val mygame: MyGame, val nav: ArrayList<Nav>) {
    data class User(
        val user_admin: String,
        val phone: String,
        val idcard: String,
        val coupon: String,
        val point: String,
        val yuyue: String,
        val coin: String
    )

    data class Config(val huiyuan: String, val huiyuan_url: String)

    data class MyGame(val icon: String)
}
