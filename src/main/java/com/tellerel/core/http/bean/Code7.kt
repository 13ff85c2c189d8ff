/*
 * Holds an answer with an int code, a phone string and a message.
 */
package com.tellerel.core.http.bean

data class Code7(val code: Int, val phone: String, val message: String)
