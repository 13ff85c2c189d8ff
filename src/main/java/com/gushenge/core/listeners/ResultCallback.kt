package com.gushenge.core.listeners

/** The answer of a request: success with or without its bean, or an error message. */
interface ResultCallback {
    fun success(bean: Any) {}

    fun success() {}

    fun error(error: String) {}
}
