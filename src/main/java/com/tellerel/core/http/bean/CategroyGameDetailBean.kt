/*
 * Holds an answer with only a string code and a message text, msg.
 */
package com.tellerel.core.http.bean

data class CategroyGameDetailBean(val code: String, val msg: String)
