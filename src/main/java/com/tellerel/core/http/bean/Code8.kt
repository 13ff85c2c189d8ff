package com.tellerel.core.http.bean

data class Code8(val code: Int, val message: String)
