/*
 * Holds one detail record: mostly non-null strings, one Int, a string list and a nested KaifuIndex
 * value.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class GameDetail(
    val biaoqian: ArrayList<String>,
    val fanli: String,
    val fenxiang: String,
    val icon: String,
    val id: String,
    val ios_name: String,
    val jinquan: String,
    val jinquan_price: String,
    val kaifu_index: KaifuIndex,
    val lb: String,
    val name: String,
    val num_a: String,
    val paihang: Int,
    val point: String,
    val size: String,
    val summary: String,
    val time: String,
    val type: String,
    val type_id: String,
    val zhekou: String,
    val user_id: String,
    val system_type: String,
)
