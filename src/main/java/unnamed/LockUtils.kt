/*
 * Inline lock helpers that run an action and always release the lock in finally, even when the
 * action throws.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

private inline fun <T> ReentrantReadWriteLock.readLocked(action: () -> T): T {
    val lock = readLock()
    lock.lock()
    try {
        return action()
    } finally {
        lock.unlock()
    }
}

private inline fun <T> Lock.locked(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

private inline fun <T> ReentrantReadWriteLock.upgradeToWriteLock(action: () -> T): T {
    val readLock = readLock()
    // A ReentrantReadWriteLock cannot upgrade from read to write, so this thread's read holds are
    // dropped first. If it already holds the write lock, none are dropped. The read holds are
    // retaken before the write lock is released.
    val readLockCount = if (writeHoldCount == 0) readHoldCount else 0
    repeat(readLockCount) {
        readLock.unlock()
    }

    val writeLock = writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        repeat(readLockCount) {
            readLock.lock()
        }
        writeLock.unlock()
    }
}
