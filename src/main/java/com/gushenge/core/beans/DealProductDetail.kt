package com.gushenge.core.beans

/** A trade item's detail; shoucang is 1 while it is among the user's favourites, whose record shoucang_id names. */
class DealProductDetail {
    var shoucang: Int = 0
    var shoucang_id: String = ""
}
