package com.gushenge.core.listeners

/**
 * Receives the results of requests; a paged list comes with the next page to ask for and the last
 * page. A single result comes to onSuccess; error tells of a failure, with or without its message.
 */
interface ResultListener {
    fun success(beans: Any, page: Int, maxPage: Int) {}

    fun onSuccess(bean: Any) {}

    fun error() {}

    fun error(error: String) {}
}
