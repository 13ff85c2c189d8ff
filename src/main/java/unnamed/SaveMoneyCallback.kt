/*
 * Unwraps a Codes5 envelope around SaveMoneyBean and calls action with its data only when code is
 * 1; failures show the throwable's message.
 */
package unnamed

import com.tellerel.core.http.bean.Codes5
import com.tellerel.core.http.bean.SaveMoneyBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveMoneyCallback(private val action: (SaveMoneyBean) -> Unit) :
    Callback<Codes5<SaveMoneyBean>> {
    override fun onFailure(call: Call<Codes5<SaveMoneyBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(
        call: Call<Codes5<SaveMoneyBean>>,
        response: Response<Codes5<SaveMoneyBean>>
    ) {
        val codes = response.body() ?: return
        // A code other than 1 ends here without action or toast.
        if (codes.code == 1) {
            action(codes.data)
        }
    }
}
