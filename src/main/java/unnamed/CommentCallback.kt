/*
 * Unwraps a Code envelope around CommentBean: with code 1 only the inner data is passed to action,
 * otherwise the envelope's message is shown.
 */
package unnamed

import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.CommentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentCallback(private val action: (CommentBean) -> Unit) :
    Callback<Code<CommentBean>> {
    override fun onFailure(call: Call<Code<CommentBean>>, t: Throwable) {
        showToast(t.message)
    }

    override fun onResponse(call: Call<Code<CommentBean>>, response: Response<Code<CommentBean>>) {
        // No body means no callback and no toast.
        val body = response.body() ?: return
        if (body.code == 1) {
            action.invoke(body.data)
        } else {
            showToast(body.message)
        }
    }

}
