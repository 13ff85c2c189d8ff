package unnamed

/** Size of the small byte buffer, in bytes. */
const val bufferSizeSmall: Int = 512

/** Size of the medium byte buffer, in bytes. */
const val bufferSizeMedium: Int = 4096

/** Size of the large byte buffer, in bytes. */
const val bufferSizeLarge: Int = 8192
