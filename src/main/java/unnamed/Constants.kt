package unnamed

/**
 * The Intent extra keys that the screens share.
 */
object Constants {
    const val titleKey = "title"
    const val urlKey = "url"
    const val pageKey = "page"
}
