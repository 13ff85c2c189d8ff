/*
 * Sending side of a channel: offers values and closes with an exception.
 */
package unnamed

interface SendChannel<T> : ChannelBase<T> {


    fun offer(value: T): Boolean
    fun close(exception: Throwable): Boolean
}
