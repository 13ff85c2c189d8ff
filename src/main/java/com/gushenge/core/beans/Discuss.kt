package com.gushenge.core.beans

/** A comment of the signed-in user's on a game. */
data class Discuss(val name: String, val content: String, val time: String)
