/*
 * Holds an int code, a payload of type T and a message, the same shape as Code6.
 */
package com.tellerel.core.http.bean

class Codes5<T>(val code: Int, val data: T, val message: String)
