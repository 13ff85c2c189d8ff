/*
 * Holds an answer whose data is a list of T, with an int code and message.
 */
package com.tellerel.core.http.bean

class CodeCommonList<T>(val code: Int, val data: ArrayList<T>, val message: String)
