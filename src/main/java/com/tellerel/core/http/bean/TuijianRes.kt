package com.tellerel.core.http.bean

/** The featured game's picture or, when typeview is 1, its video with its thumb. */
data class TuijianRes(val typeview: Int, val video: String, val thumb: String, val image: String)
