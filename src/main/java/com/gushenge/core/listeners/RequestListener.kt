package com.gushenge.core.listeners

/** The answer of a request: its bean, or the server's message. */
interface RequestListener {
    fun success(bean: Any) {}

    fun error(error: String) {}
}
