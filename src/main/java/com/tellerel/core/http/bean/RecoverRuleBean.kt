package com.tellerel.core.http.bean

data class RecoverRuleBean(val code: Int, val message: String)
