/*
 * Holds a code, a message and a list of untyped items, all mutable with empty defaults.
 */
package com.tellerel.core.http.bean

class HomeBiZhiBean {
    var code = 0
    var message = ""
    var data: ArrayList<Any> = ArrayList()
}
