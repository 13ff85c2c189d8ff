/*
 * Holds four read-only values as a data class with generated equality.
 */
package com.tellerel.core.http.bean

data class Fuli(
    val name: String,
    val type: Int,
    val icon: String,
    val login: Int
)
