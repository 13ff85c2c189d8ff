/*
 * An answer holding only a numeric result code and its message text.
 */
package com.tellerel.core.http.bean

data class TopHomeGameDetailBean(val code: Int, val message: String)
