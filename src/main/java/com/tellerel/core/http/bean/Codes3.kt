package com.tellerel.core.http.bean

/** An action's answer: code 1 is success. */
data class Codes3(val code: Int, val message: String)
