package com.gushenge.core.beans

/** One welfare activity that is running now. */
data class WealDoing(val id: String, val title: String, val image: String)
