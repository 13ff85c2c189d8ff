package com.gushenge.core.beans

/** One of the user's favourites: the item's id, name and picture. */
class Collection {
    var id: String = ""
    var name: String = ""
    var icon: String = ""
}
