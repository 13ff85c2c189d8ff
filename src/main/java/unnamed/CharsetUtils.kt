/*
 * Looks up a Charset by name with Charset.forName, inlined at each call site.
 */
package unnamed

import java.nio.charset.Charset

@Suppress("NOTHING_TO_INLINE")
private inline fun charsetOf(charsetName: String): Charset {
    return Charset.forName(charsetName)
}
