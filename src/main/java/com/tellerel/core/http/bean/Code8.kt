package com.tellerel.core.http.bean

/** The answer to a code request; data names the code that was sent. */
data class Code8(val code: Int, val data: String, val message: String)
