package com.tellerel.core.http.bean

/** A game of the category list, with its video if it has one (is_video 1). */
data class RightData(
    val id: String,
    val name: String,
    val icon: String,
    val type: String,
    val biaoqian: ArrayList<String>,
    val zhekou: String,
    val video_list: Video
) {
    data class Video(val is_video: Int, val video: String, val image: String)
}
