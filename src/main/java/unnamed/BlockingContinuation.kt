/*
 * Lets a plain thread block until a coroutine resumes this continuation. resumeWith stores the
 * result under the object's monitor and wakes every waiter. awaitResult waits until the result is
 * set, then returns or rethrows. If resumeWith runs first, the stored result lets awaitResult
 * return at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * 通过调用此方法，当前线程将会阻塞，直到有结果为止。
     * @throws InterruptedException 如果等待时线程被中断。
     */
    @Throws(InterruptedException::class)
    fun awaitResult() {
        synchronized(this) {
            while (true) {
                // 如果现在的结果非null，按照逻辑就应该返回结果。无需等待。
                val current = result
                if (current != null) {
                    // A failed coroutine's exception is rethrown here, in the waiting thread.
                    current.getOrThrow()
                    return
                }
                (this as Object).wait()
            }
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            // 协程有结果了，应该通知其他正因此而等待的线程去取数据。
            (this as Object).notifyAll()
        }
    }

}
