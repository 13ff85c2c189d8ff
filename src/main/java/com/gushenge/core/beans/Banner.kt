package com.gushenge.core.beans

/** One picture of an image pager. */
class Banner {
    var image = ""
}
