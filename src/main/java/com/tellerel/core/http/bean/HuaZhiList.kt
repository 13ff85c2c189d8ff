/*
 * Read-only item fields default to empty strings, except biaoqian, which has no default and must
 * always be passed.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class HuaZhiList(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val zhekou: String = "",
    val video: String = "",
    val point: String = "",
    val type: String = "",
    val image: String = "",
    val biaoqian: ArrayList<String>
)
