package com.quamera.qianyou.http.bean

/** The free-account page of a game: its info, download address, welfare text, video and screenshots. */
data class GameQianYouBean(
    val id: String,
    val name: String,
    val icon: String,
    val client: String,
    val types: String,
    val biaoqian: String,
    val server: String,
    val aurl: String,
    val fuli_info: String,
    val video: QianYouVideo,
    val imgs: ArrayList<QianYouImg>
)

data class QianYouVideo(val video: String, val image: String)

data class QianYouImg(val imageurl: String)
