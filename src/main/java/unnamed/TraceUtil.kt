/*
 * Wraps block in a named trace section and ends the section in finally, even when block throws.
 */
@file:JvmName("TraceUtil")

package unnamed

import androidx.core.os.TraceCompat

inline fun <T> trace(sectionName: String, block: () -> T): T {
    TraceCompat.beginSection(sectionName)
    try {
        return block()
    } finally {
        TraceCompat.endSection()
    }
}
