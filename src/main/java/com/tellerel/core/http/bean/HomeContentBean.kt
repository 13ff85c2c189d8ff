/*
 * Immutable holder for background image, color strings, msg and ListContent entries.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class HomeContentBean(
    val bg_img: String,
    val color: String,
    val bg_color: String,
    val list: ArrayList<ListContent>,
    val msg: String
)
