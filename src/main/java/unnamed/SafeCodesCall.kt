/*
 * Wraps a Codes<Notice> call so any Throwable becomes code 0 with an empty list and the exception
 * text.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Notice

class SafeCodesCall(
    private val call: IAwait<Codes<Notice>>,
) : IAwait<Codes<Notice>> {
    override suspend fun await(): Codes<Notice> = try {
        call.await()
    } catch (e: Throwable) {
        Codes(code = 0, data = arrayListOf(), message = e.toString())
    }
}
