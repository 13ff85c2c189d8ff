package unnamed

import com.tellerel.core.http.bean.Codes3
import retrofit2.Call
import retrofit2.Response

class Codes3Callback(val handler: (Codes3) -> Unit):retrofit2.Callback<Codes3>{
    /**
     * Transport failures only show the throwable's message as a toast.
     */
    override fun onFailure(call: Call<Codes3>, t: Throwable) {
        showToast(t.message)
    }

    // The result is only read; the handler is not called.
    override fun onResponse(call: Call<Codes3>, response: Response<Codes3>) {
        response.body()?.run {
            code
        }
    }

}
