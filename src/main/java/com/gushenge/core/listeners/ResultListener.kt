package com.gushenge.core.listeners

/**
 * Marks a screen that receives the results of the start-up requests, and hears how a request
 * ended: a result, a page of results with its page and last page, or an error.
 */
interface ResultListener {
    fun onSuccess(bean: Any) {}

    fun success(beans: Any, p: Int, max: Int) {}

    fun error() {}

    fun error(error: String) {}
}
