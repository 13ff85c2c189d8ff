/*
 * Unwraps a Code<ExerciseNewBean> envelope so the lambda gets the inner data only when code is 1.
 * Other codes toast message, and a missing body or failed call never reaches the lambda.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.ExerciseNewBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExerciseNewCallback(private val callback: (ExerciseNewBean) -> Unit) : Callback<Code<ExerciseNewBean>> {
    override fun onFailure(call: Call<Code<ExerciseNewBean>>, t: Throwable) {
        t.message.showToast()
    }

    override fun onResponse(call: Call<Code<ExerciseNewBean>>, response: Response<Code<ExerciseNewBean>>) {
        response.body()?.run {
            if (code == 1) {
                callback.invoke(data)
            } else
                message.showToast()
        }
    }

}
