/*
 * Enumerates three cache kinds; HASH_MAP is the companion's defaultType.
 */
package unnamed

enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE,

    ;

    companion object {
        val defaultType = HASH_MAP
    }
}
