/*
 * Pairs an operation's result with its OutputStream; toString prints them as "(result, os)".
 */
package unnamed

import java.io.OutputStream

/**
 * 流式操作结果
 */
data class StreamResult<out T>(
    /**
     * 操作结果
     */
    val result: T,
    val os: OutputStream
) {
    override fun toString(): String {
        return "($result, $os)"
    }
}
