package com.gushenge.core.listeners

/** Receives the results of requests; a paged list comes with the next page to ask for and the last page. */
interface ResultListener {
    fun success(beans: Any, page: Int, maxPage: Int) {}
}
