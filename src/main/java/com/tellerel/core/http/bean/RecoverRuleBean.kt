package com.tellerel.core.http.bean

/** The small-account recycling rules, as text. */
data class RecoverRuleBean(val code: Int, val message: String, val content: String)
