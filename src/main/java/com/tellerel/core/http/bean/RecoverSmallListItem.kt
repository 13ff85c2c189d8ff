package com.tellerel.core.http.bean

/** A small account that can be recycled, and what it pays back (pay2). */
data class RecoverSmallListItem(val game: String, val pay2: String)
