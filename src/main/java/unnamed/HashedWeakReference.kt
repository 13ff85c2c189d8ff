/*
 * Weak reference that keeps its referent's hash code, or 0 for null, after collection.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

import kotlin.jvm.JvmField

internal class HashedWeakReference<T>(ref: T?, nullQueue: ReferenceQueue<T>?) :
    WeakReference<T>(ref, nullQueue) {
    @JvmField val hash: Int = ref?.hashCode() ?: 0
}
