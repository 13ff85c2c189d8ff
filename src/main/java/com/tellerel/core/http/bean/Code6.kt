/*
 * Holds a generic answer: an int code, a payload of type T and a message.
 */
package com.tellerel.core.http.bean

class Code6<T>(val code: Int, val data: T, val message: String)
