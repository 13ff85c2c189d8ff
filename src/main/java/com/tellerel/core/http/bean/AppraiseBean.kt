package com.tellerel.core.http.bean

/** A page of a game's reviews, with the game's score and how the scores spread (grade_list). */
data class AppraiseBean(
    val code: Int,
    val message: String,
    val grade: String?,
    val grade_list: ArrayList<Grade>,
    val data: ArrayList<AppraiseBeanItem>,
    val p: Int,
    val max_p: Int
)
