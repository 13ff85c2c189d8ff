/*
 * An answer with a code that may be null and a msg text.
 */
package com.tellerel.core.http.bean

data class TopHomeGamesBean(val code: Int?, val msg: String)
