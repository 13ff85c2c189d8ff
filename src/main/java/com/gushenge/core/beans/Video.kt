package com.gushenge.core.beans

/** A game's video in the video list: its id (the game's), the game's name, the video and its likes. */
class Video(val id: String, val name: String, val video: String, val zan: Int)
