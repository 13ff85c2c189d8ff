package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.HomeV3

/**
 * 请求失败时不抛出异常，而是返回 code 为 0、携带异常信息的结果。
 */
class SafeHomeV3Call(
    private val call: IAwait<Code<HomeV3>>
) : IAwait<Code<HomeV3>> {
    /**
     * Any Throwable, cancellation included, becomes Code(0, HomeV3(), e.toString()) instead of
     * propagating.
     */
    override suspend fun await(): Code<HomeV3> = try {
        call.await()
    } catch (e: Throwable) {
        Code(0, HomeV3(), e.toString())
    }
}
