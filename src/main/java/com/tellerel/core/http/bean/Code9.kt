/*
 * Holds an answer whose code, data and message all arrive as strings.
 */
package com.tellerel.core.http.bean

data class Code9(val code: String, val data: String, val message: String)
