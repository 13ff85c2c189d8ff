package unnamed

import com.gushenge.core.beans.Codes

// On failure yields a Codes with code 0, an empty list and the error text instead of throwing.
class SafeCallWrapper<T>(private val call: IAwait<Codes<T>>) : IAwait<Codes<T>> {
    override suspend fun await(): Codes<T> =
        try {
            call.await()
        } catch (e: Throwable) {
            // Code 0 sends callers down their failure branch, and the message is the exception's
            // toString.
            Codes(0, arrayListOf(), e.toString())
        }
}
