package com.quamera.qianyou.http.bean

/**
 * The mobile-game detail page: the game, its client, server and tags (types), the steps to get it
 * (liucheng, HTML), its welfare text, the voucher worth it comes with, its download address, its
 * video or picture (viewtype "2" is a video), its screenshots and its other versions.
 */
data class BtGameBean(
    val id: String,
    val name: String,
    val icon: String,
    val types: String,
    val client: String,
    val server: String,
    val liucheng: String,
    val fuli_info: String,
    val jinquan_price: String,
    val aurl: String,
    val video: BtVideo,
    val imgs: ArrayList<BtImg>,
    val game: ArrayList<BtGame>
)

data class BtVideo(val viewtype: String, val video: String, val image: String)

data class BtImg(val imageurl: String)

/** Another version of the game; the page only keeps the list. */
class BtGame
