/*
 * Plain data holder whose res list defaults to a new empty ArrayList when not passed.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class Tuijian(
    val biaoqian: ArrayList<String>,
    val icon: String,
    val id: String,
    val name: String,
    val point: String,
    val type: String,
    val res: ArrayList<TuijianRes> = arrayListOf()
)
