/*
 * Unwraps a Code<ExerciseBean> envelope. When code is 1 only its data goes to the lambda, any
 * other code toasts the envelope's message, and a null body is ignored.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.ExerciseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExerciseCallback(private val callback: (ExerciseBean) -> Unit) : Callback<Code<ExerciseBean>> {
    override fun onFailure(call: Call<Code<ExerciseBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<ExerciseBean>>, response: Response<Code<ExerciseBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else
                message.showToast()
        }
    }

}
