package com.gushenge.core.beans

/** A comment on a video: its id and what it says. */
class VideoDiscuss(val id: String, val content: String)
