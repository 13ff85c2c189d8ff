/*
 * Wraps another IAwait of HomeOthers results and hands each await on to it.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.HomeOthers

/**
 * 请求失败时不抛出异常，而是返回 code 为 0、携带异常信息的结果。
 */
class SafeHomeOthersCall(
    private val call: IAwait<Code<HomeOthers>>
) : IAwait<Code<HomeOthers>> {
    /**
     * Catching Throwable also catches CancellationException, so a cancelled call returns a code-0
     * result.
     */
    override suspend fun await(): Code<HomeOthers> = try {
        call.await()
    } catch (e: Throwable) {
        Code(0, HomeOthers(), e.toString())
    }
}
