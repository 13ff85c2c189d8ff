package com.tellerel.core.http.bean

data class AppraiseAllBean(val code: Int, val message: String)
