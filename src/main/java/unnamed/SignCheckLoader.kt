package unnamed

import com.gushenge.core.beans.Code
import kotlinx.coroutines.CancellationException

class SignCheckLoader(private val callback: (Boolean) -> Unit) {
    suspend fun load() {
        SignCodeStringType()
                .let {
                    RxHttp
                            .get(GlobalConsts.signCheckUrl())
                            .add("uid",SpConsts.uid())
                            .add("t",ApiClient.timestamp())
                            .add("sign",ApiClient.sign(SpConsts.uid()))
                            .add("Version","3.0")
                            .add("member_id",SpConsts.memberId)
                            .let { request -> request.toParser(it) }
                            .let { call -> SignCheckCallGuard(call).await() }
                            .also { result->
                                // Any code other than 1 reports false. That includes the code 0
                                // the guard builds from an exception other than a cancellation.
                                callback.invoke(result.code == 1)
                            }
                }
    }
    /**
     * This empty subclass fixes the type argument to Code<String>. An instance goes to toParser
     * with the request.
     */
    private class SignCodeStringType : SimpleParser<Code<String>>()
    // Turns any failure of the request into a failed response instead of throwing; a cancellation
    // still ends the load
    private class SignCheckCallGuard(private val call: IAwait<Code<String>>) :
            IAwait<Code<String>> {
        override suspend fun await(): Code<String> = try {
            call.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Code 0 marks failure. The exception text is kept in the last argument.
            Code<String>(0,"",e.toString())
        }
    }
}
