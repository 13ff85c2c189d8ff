package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Gift
import kotlinx.coroutines.CancellationException

/**
 * type is sent unchanged with the page number. It filters nothing locally.
 */
class GiftPageLoader(private val page:Int,private val type:Int,private val listener:(Int, Int, ArrayList<Gift>) -> Unit) {

    suspend fun load() {
        CodesGiftType()
                .let {
                    RxHttp
                            .get(GlobalConsts.giftUrl())
                            .add("uid",SpConsts.uid())
                            .add("t",ApiClient.timestamp())
                            .add("sign",ApiClient.sign(SpConsts.uid()))
                            .add("p",page)
                            .add("type",type)
                            .add("member_id",SpConsts.memberId)
                            .let { request -> request.toParser(it) }
                            .let { call -> GiftPageCallGuard(call).await() }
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
    private class CodesGiftType : SimpleParser<Codes<Gift>>()
    // Turns any failure of the request into a failed response instead of throwing; a cancellation
    // still ends the load
    private class GiftPageCallGuard(private val call: IAwait<Codes<Gift>>) :
            IAwait<Codes<Gift>> {
        override suspend fun await(): Codes<Gift> = try {
            call.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The empty list keeps data non-null for a failed result.
            Codes<Gift>(0, ArrayList(),e.toString())
        }
    }
}
