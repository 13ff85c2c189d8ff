/*
 * Holds an answer with an int code and a msg text, and no payload.
 */
package com.tellerel.core.http.bean

data class LKKBSheQuBean(val code: Int, val msg: String)
