package com.gushenge.core.common

/** Intent extra keys: the one that tells a screen it was opened from the launch screen, and the type, title and url keys. */
object ExtraKeys {
    fun extraKey() = "from"

    fun extraValue() = "launch"

    fun typeKey() = unnamed.Constants.typeKey

    /** The page title that BrowserActivity shows. */
    fun nameKey() = unnamed.Constants.titleKey

    fun urlKey() = unnamed.Constants.urlKey

    val title get() = nameKey()

    val url get() = urlKey()
}
