/*
 * Holds an icon, id and name, all three non-null strings.
 */
package com.tellerel.core.http.bean

data class Game(val icon: String, val id: String, val name: String)
