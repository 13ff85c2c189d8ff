/*
 * Groups a titled list of HuaZhiList entries with a mutable msg.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class HuaZhi(
    val list: ArrayList<HuaZhiList> = arrayListOf(),
    val title: String = "",
    var msg: String = ""
)
