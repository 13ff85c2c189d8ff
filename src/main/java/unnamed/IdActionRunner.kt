/*
 * Sends a signed GET carrying the given id to the id action URL. It runs the action only when the
 * reply code is 1, and otherwise shows the reply's message as an error. The guard wraps await, so
 * a failed request becomes a code 0 reply that reaches showError instead of throwing.
 */
package unnamed

import com.gushenge.core.beans.Code

class IdActionRunner(private val id:String,private val action:()->Unit) {
    suspend fun load() {
        IdCodeStringType()
                .let {
                    RxHttp
                            .get(GlobalConsts.idActionUrl())
                            .add("uid",SpConsts.uid())
                            .add("t",ApiClient.timestamp())
                            .add("sign",ApiClient.sign(SpConsts.uid()))
                            .add("id",id)
                            .add("member_id",SpConsts.memberId)
                            .let { request -> request.toParser(it) }
                            .let { call -> IdActionCallGuard(call).await() }
                            .also {
                                if (it.code == 1){
                                    // The action takes no arguments, so the reply's data is not
                                    // passed on.
                                    action.invoke()
                                }else{
                                    ApiClient.showError(it.message)
                                }
                            }
                }
    }
    /**
     * This empty subclass fixes the type argument to Code<String> for toParser.
     */
    private class IdCodeStringType : SimpleParser<Code<String>>()
    // Turns any failure of the request into a failed response instead of throwing
    private class IdActionCallGuard(private val call: IAwait<Code<String>>) :
            IAwait<Code<String>> {
        override suspend fun await(): Code<String> = try {
            call.await()
        } catch (e: Throwable) {
            // Every Throwable becomes code 0 with empty data and the exception text as the
            // message.
            Code<String>(0,"",e.toString())
        }
    }
}
