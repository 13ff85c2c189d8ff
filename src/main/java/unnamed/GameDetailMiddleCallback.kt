/*
 * Unwraps a Code envelope around GameDetailMiddle and calls action with its data only when code is
 * 1; any other code shows the envelope's message.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GameDetailMiddle
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameDetailMiddleCallback(private val action: (GameDetailMiddle) -> Unit) :
    Callback<Code<GameDetailMiddle>> {
    override fun onResponse(
        call: Call<Code<GameDetailMiddle>>,
        response: Response<Code<GameDetailMiddle>>
    ) {
        // Null bodies, such as those from non-2xx statuses, return before either branch.
        val code = response.body() ?: return
        if (code.code == 1) {
            action.invoke(code.data)
        } else {
            showToast(code.message)
        }
    }

    override fun onFailure(call: Call<Code<GameDetailMiddle>>, t: Throwable) {

    }
}
