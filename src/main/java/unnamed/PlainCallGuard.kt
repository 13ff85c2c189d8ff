package unnamed

import com.gushenge.core.beans.Code

// Turns any failure of the request into a failed response instead of throwing
class PlainCallGuard(private val call: IAwait<Code<String>>) :
        IAwait<Code<String>> {
    override suspend fun await(): Code<String> =try{
        call.await()
    }catch (e:Throwable){
        // Code 0 never equals the success code 1 that callers check.
        Code(0,"",e.toString())
    }
}
