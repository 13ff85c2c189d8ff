package unnamed

import android.content.Context
import com.gushenge.core.beans.Code
import com.gushenge.core.beans.TaskTop

class TaskTopLoader(private val context: Context, private val listener: (TaskTop?) -> Unit) {
    suspend fun load() {
        val result = RxHttp.get(ApiEndpoints.taskList)
            .add("uid", SpConsts.uid())
            .add("t", ApiClient.timestamp())
            .add("sign", ApiClient.sign(SpConsts.uid()))
            .add("member_id", SpConsts.sub)
            .toParser(ResultType())
            .await()
        if (result.code == 1) {
            listener.invoke(result.data)
        } else {
            ApiClient.showError(result.message)
        }
    }

    private class ResultType : SimpleParser<Code<TaskTop>>()
}
