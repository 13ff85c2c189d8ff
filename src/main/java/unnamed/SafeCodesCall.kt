package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Notice

class SafeCodesCall(
    private val call: SuspendCall<Codes<Notice>>,
) : SuspendCall<Codes<Notice>> {
    override suspend fun await(): Codes<Notice> = try {
        call.await()
    } catch (e: Throwable) {
        Codes(code = 0, data = mutableListOf(), message = e.toString())
    }
}
