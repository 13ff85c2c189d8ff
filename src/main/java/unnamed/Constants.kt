/*
 * Holds the Intent extra keys as compile-time constants, with functions that return some of them
 * for callers that read them as calls.
 */
package unnamed

/**
 * The Intent extra keys that the screens share.
 */
object Constants {
    const val titleKey = "title"
    const val urlKey = "url"
    const val pageKey = "page"
    const val productKey = "product"
    const val dataKey = "data"
    /**
     * The nickname's key is pet_name.
     */
    const val nickNameKey = "pet_name"
    const val typeKey = "type"
    const val bindPhoneType = "phone"
    const val bindEmailType = "email"

    fun typeKey() = typeKey

    fun titleKey() = titleKey

    fun phoneType() = bindPhoneType

    fun key() = "key"
}
