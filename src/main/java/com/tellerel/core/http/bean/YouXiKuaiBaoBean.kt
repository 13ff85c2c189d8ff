/*
 * A bare answer: a result code and a message, with no payload.
 */
package com.tellerel.core.http.bean

data class YouXiKuaiBaoBean(val code: Int, val message: String)
