/*
 * Holds an immutable Int fenshu paired with a String pingfen.
 */
package com.tellerel.core.http.bean

data class Grade(
    val fenshu: Int,
    val pingfen: String
)
