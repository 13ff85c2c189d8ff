package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Discuss
import kotlinx.coroutines.CancellationException

class DiscussPageLoader(private val page:Int,private val listener:(Int, Int, ArrayList<Discuss>) -> Unit) {
    suspend fun load() {
        CodesDiscussType()
                .let {
                    RxHttp
                            .get(GlobalConsts.discussUrl())
                            .add("uid",SpConsts.uid())
                            .add("t",ApiClient.timestamp())
                            .add("sign",ApiClient.sign(SpConsts.uid()))
                            .add("p",page)
                            .add("member_id",SpConsts.memberId)
                            .let { request -> request.toParser(it) }
                            .let { call -> DiscussPageCallGuard(call).await() }
                            .also {
                                if (it.code == 1){
                                    // Arguments go in the order p, max_p, items, matching the
                                    // listener's three parameters.
                                    listener.invoke(it.p, it.max_p, it.data)
                                }else{
                                    // This is also reached after any exception but a cancellation,
                                    // because the guard turns it into code 0 with an empty list.
                                    ApiClient.showError(it.message)
                                }
                            }
                }
    }
    /**
     * This empty subclass fixes the type argument to Codes<Discuss> for toParser.
     */
    private class CodesDiscussType : SimpleParser<Codes<Discuss>>()
    // Turns any failure of the request into a failed response instead of throwing; a cancellation
    // still ends the load
    private class DiscussPageCallGuard(private val call: IAwait<Codes<Discuss>>) :
            IAwait<Codes<Discuss>> {
        override suspend fun await(): Codes<Discuss> = try {
            call.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The empty list keeps data non-null for a failed result.
            Codes<Discuss>(0, ArrayList(),e.toString())
        }
    }
}
