/*
 * Unwraps a Code wrapper around UpdateBean and calls back with its data only on code 1. showErrors
 * decides whether other codes toast the message or pass silently.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.UpdateBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCallback (
    private val showErrors: Boolean,
    private val callback: (UpdateBean) -> Unit
) : Callback<Code<UpdateBean>> {
    /**
     * Transport failures toast whatever showErrors is set to.
     */
    override fun onFailure(call: Call<Code<UpdateBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<UpdateBean>>, response: Response<Code<UpdateBean>>) {
        val body = response.body()
        body ?: return
        // With showErrors false, a code other than 1 ends handling with no feedback.
        if (showErrors) {
            if (body.code == 1) {
                callback(body.data)
            } else {
                showToast(body.message)
            }
        } else {
            if (body.code == 1) {
                callback(body.data)
            }
        }
    }
}
