/*
 * Hands the whole Code<RecoverSmallListItem> envelope, not just its data, to action for any
 * non-null body, leaving any code check to the caller; failures show the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.RecoverSmallListItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecoverSmallListItemCallback(private val action: (Code<RecoverSmallListItem>) -> Unit) :
    Callback<Code<RecoverSmallListItem>> {
    override fun onFailure(call: Call<Code<RecoverSmallListItem>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(
        call: Call<Code<RecoverSmallListItem>>,
        response: Response<Code<RecoverSmallListItem>>
    ) {
        // let skips action when the body is null.
        response.body()?.let(action)
    }
}
