/*
 * Holds one item's string fields and its biaoqian list; every field has a default, so an instance
 * can be built with no arguments.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class HomeOthersNewBeanItem(
    var biaoqian: ArrayList<String> = arrayListOf(),
    var icon: String = "",
    var id: String = "",
    var image: String = "",
    var name: String = "",
    var point: String = "",
    var type: String = "",
    var video: String = "",
    var zhekou: String=""
)
