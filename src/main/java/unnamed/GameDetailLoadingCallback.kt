/*
 * Handles a game detail request made behind a loading dialog. Either outcome dismisses the dialog,
 * and success unwraps GameDetail for the lambda. A transport failure also opens an error dialog on
 * the held activity.
 */
package unnamed

import android.app.Activity
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GameDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameDetailLoadingCallback(val activity: Activity, val callback: (GameDetail) -> Unit) : Callback<Code<GameDetail>> {
    /**
     * No-op action for the error dialog, so closing it triggers nothing further.
     */
    object EmptyAction : Function0<Unit> { override fun invoke() {} }
    override fun onResponse(call: Call<Code<GameDetail>>, response: Response<Code<GameDetail>>) {
        // Dismissed before the body is read, so the dialog also closes when body() is null.
        DialogUtil.dismissLoading()
        response.body()?.apply {
            if (code == 1) {
                callback(data)
            } else toast(message)
        }
    }

    override fun onFailure(call: Call<Code<GameDetail>>, t: Throwable) {
        toast("获取详情页数据失败")
        DialogUtil.dismissLoading()
        // t.toString() puts the exception class and message into the dialog detail.
        DialogUtil.showErrorDialog(
                activity, "请检查网络", t.toString(), GameDetailLoadingCallback.EmptyAction)
    }
}
