package com.tellerel.core.http.bean

/** A reply in a review thread; type 1 answers another reply (huifu_name), zan_status 1 means liked. */
data class HuifuAll(
    val id: String,
    val face: String,
    val user_name: String,
    val time: String,
    val zan: Int,
    val type: Int,
    val huifu_name: String,
    val content: String,
    val zan_status: Int
)
