package com.tellerel.core.http.bean

/** A review: its author, score (pingfen, of 10), likes and first replies. */
data class AppraiseBeanItem(
    val id: String,
    val user_name: String,
    val face: String,
    val time: String,
    val content: String,
    val pinglun: String,
    val zan: Int,
    val zan_status: String,
    val level: String,
    val pingfen: String,
    val huifu_list: ArrayList<HuifuAll>
)
