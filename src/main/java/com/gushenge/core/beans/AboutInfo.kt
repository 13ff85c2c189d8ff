package com.gushenge.core.beans

/** The app's description for 关于我们. */
data class AboutInfo(val content: String)
