package unnamed

import com.gushenge.core.beans.SmsResult
import com.tellerel.core.http.bean.Code
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmsResultCallback2(private val action: (SmsResult) -> Unit) :
    Callback<Code<SmsResult>> {
    override fun onFailure(call: Call<Code<SmsResult>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<SmsResult>>, response: Response<Code<SmsResult>>) {
        // A null body ends with no toast.
        val code = response.body() ?: return
        // On code 1 the message is toasted before action runs, so success shows a toast too.
        if (code.code == 1) {
            showToast(code.message)
            action.invoke(code.data)
        } else {
            showToast(code.message)
        }
    }
}
