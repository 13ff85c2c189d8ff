package com.gushenge.core.beans

/** The server's answer: code 1 is success, message explains any other code. */
data class Code<T>(val code: Int, val data: T, val message: String)
