/*
 * Holds the answer for one review thread: code and message, the review itself in Data with its
 * replies in huifu_list, and p and max_p for paging.
 */
package com.tellerel.core.http.bean

/** A review with a page of its replies. */
data class AppraiseAllBean(val code: Int, val message: String, val data: Data, val p: Int, val max_p: Int) {
    data class Data(
        val id: String,
        val user_name: String,
        val face: String,
        val pingfen: String,
        val content: String,
        val time: String,
        val pinglun: String,
        val zan: Int,
        val zan_status: Int,
        val huifu_list: ArrayList<HuifuAll>
    )
}
