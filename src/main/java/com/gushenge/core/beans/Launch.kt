package com.gushenge.core.beans

/** The launch image and the game it opens. */
data class Launch(val image: String, val gid: String)
