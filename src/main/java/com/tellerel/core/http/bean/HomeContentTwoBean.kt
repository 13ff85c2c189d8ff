/*
 * Mutable holder of style strings and one HomeList; all eleven properties are var, so any can be
 * reassigned after construction.
 */
package com.tellerel.core.http.bean

data class HomeContentTwoBean(
    var a_fanli:String,
    var a_pay:String,
    var bg_color:String,
    var btn_on:String,
    var btn_off:String,
    var font_on:String,
    var font_off:String,
    var bg_img:String,
    var color:String,
    var list : HomeList,
    var msg:String

)
