/*
 * Wraps a Code<String> call so any Throwable becomes code 0 with the exception text.
 */
package unnamed

import com.gushenge.core.beans.Code

class SafeStringCodeCall(
    private val call: IAwait<Code<String>>,
) : IAwait<Code<String>> {
    override suspend fun await(): Code<String> = try {
        call.await()
    } catch (e: Throwable) {
        Code(code = 0, data = "", message = e.toString())
    }
}
