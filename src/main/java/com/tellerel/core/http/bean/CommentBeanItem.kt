package com.tellerel.core.http.bean

/** A comment on a game: its author, avatar (face), time and text. */
data class CommentBeanItem(val user_name: String, val face: String, val time: String, val content: String)
